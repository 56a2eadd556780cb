/*
 * Checks the fleet's bank card screens under Robolectric: listing cards, moving the default,
 * unbinding after a confirmation, choosing a card for order completion, and the bind form's checks
 * and success path. Most tests reach the card list through openFromFleetTab, which logs in as 1001
 * and walks there from the main screen's fleet tab. Later steps act on rows or on dialogs found by
 * fragment tag, and then check both the views and the records that backend.find returns. The main
 * looper is idled before a dialog is read, so that its fragment's queued work has run.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.order.CompleteOrderActivity;
import com.cyrivel.muniu.logistics.bean.BankCard;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.util.GsonHolder;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BankCardTest extends AppTestCase {

    /**
     * Waits for the session to report the fleet loaded before tapping the bank card entry. It then
     * launches the activity that tap started and waits out its first load through loaded.
     */
    private MotorcadeBankCardActivity openFromFleetTab() {
        login(1001);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.lytMotorcade).performClick();
        await(() -> app().getSessionManager().isMotorcadeLoaded());
        main.findViewById(R.id.lytMotorcadeBankCard).performClick();
        return loaded(launch(MotorcadeBankCardActivity.class, nextStartedActivity()));
    }

    /**
     * Idles the main looper so queued start-up work runs, then waits until the refresh indicator
     * stops. The tests take that as the list's load having finished. Returns the same screen so
     * calls can be chained.
     */
    private MotorcadeBankCardActivity loaded(MotorcadeBankCardActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> !screen.swipeRefreshLayout.isRefreshing());
        return screen;
    }

    /**
     * Taps the unbind button of the row at position and idles so the "unbindDialog" fragment
     * exists, then presses its positive button. The list change and the backend update are left
     * for the caller to await.
     */
    private void unbind(MotorcadeBankCardActivity screen, int position) {
        row(screen.recyclerView, position).itemView.findViewById(R.id.btnUnbind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("unbindDialog")).getDialog().findViewById(R.id.btnPositive).performClick();
    }

    /**
     * The fleet starts with three cards and 501 as the default. The test checks that a plain tap
     * on a row does not finish the screen when it was not opened for a result. It then moves the
     * default to row 1 (card 502) and unbinds row 2 (card 503).
     */
    @Test
    public void listsSetsTheDefaultAndUnbindsAfterThePrompt() {
        MotorcadeBankCardActivity screen = openFromFleetTab();
        RecyclerView list = screen.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("6225880000000501", ((TextView) row(list, 0).itemView.findViewById(R.id.txtCardNumber)).getText().toString());
        assertTrue(row(list, 0).itemView.findViewById(R.id.lytSetDefault).isSelected());
        assertFalse(row(list, 1).itemView.findViewById(R.id.lytSetDefault).isSelected());
        row(list, 0).itemView.performClick(); // not choosing: a tap returns nothing
        assertFalse(screen.isFinishing());

        row(list, 1).itemView.findViewById(R.id.lytSetDefault).performClick();
        // The count and the selected marker are awaited together, so row 1 is only read once the
        // updated data is bound to the views.
        await(() -> list.getAdapter().getItemCount() == 3 && row(list, 1).itemView.findViewById(R.id.lytSetDefault).isSelected());
        assertFalse(row(list, 0).itemView.findViewById(R.id.lytSetDefault).isSelected());
        // Exactly one card is the default afterwards: 502 reads 1 and 501 is back to 0.
        assertEquals(1, backend.find("fleet_bank_cards", "bc_sid", 502).get("bc_is_default").getAsInt());
        assertEquals(0, backend.find("fleet_bank_cards", "bc_sid", 501).get("bc_is_default").getAsInt());

        unbind(screen, 2);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(app().getString(R.string.bank_card_unbound), ShadowToast.getTextOfLatestToast());
        // Unbinding sets the card's fleet link f_sid to 0 and keeps the record, which is why find
        // still returns it. The session's cached fleet also drops to two cards.
        assertEquals(0, backend.find("fleet_bank_cards", "bc_sid", 503).get("f_sid").getAsInt());
        assertEquals(2, app().getSessionManager().getMotorcade().getBankCardList().size());
    }

    /**
     * Opening the fleet tab first loads the fleet into the session. The completion screen then
     * shows the fleet default, card 501, as its first four digits, stars, and its last four. The
     * test picks card 502 through a chooser started for a result and hands that result back by
     * hand. Finally it unbinds 502 from a separately launched list and checks that the completion
     * screen clears its card number.
     */
    @Test
    public void theOrderCompletionScreenChoosesACardAndHearsOfItsUnbinding() {
        openFromFleetTab();
        Order order = GsonHolder.getGson().fromJson(backend.find("orders", "o_sid", 5001), Order.class);
        // Order 5001 is read from its backend record and marked as allowing a card choice, so
        // tapping the card row starts the chooser.
        order.setCanChooseBankCard(true);
        CompleteOrderActivity complete = launch(CompleteOrderActivity.class, new Intent(app(), CompleteOrderActivity.class).putExtra("order", order));
        TextView number = complete.findViewById(R.id.txtBankCardNo);
        assertEquals("6225 **** **** 0501", number.getText().toString()); // the fleet's default card

        complete.findViewById(R.id.lytBankCard).performClick();
        // The chooser is launched with the intent the completion screen used for its result
        // request. In this test a row tap finishes the chooser with a result, unlike the plain
        // list in the first test.
        Intent choose = shadowOf(complete).getNextStartedActivityForResult().intent;
        MotorcadeBankCardActivity chooser = loaded(launch(MotorcadeBankCardActivity.class, choose));
        row(chooser.recyclerView, 1).itemView.performClick();
        // 87 is the result code the chooser sets on a row tap. The same code is passed to
        // receiveResult below, and the completion screen then shows card 502.
        assertEquals(87, shadowOf(chooser).getResultCode());
        BankCard chosen = shadowOf(chooser).getResultIntent().getParcelableExtra("bank_card");
        assertEquals(502, chosen.getId());
        // Robolectric does not deliver the result by itself. receiveResult passes the chooser's
        // result intent back to the completion screen, matched by the original request intent.
        shadowOf(complete).receiveResult(choose, 87, shadowOf(chooser).getResultIntent());
        assertEquals("6222 **** **** 0502", number.getText().toString());

        // Unbinding the chosen card in the list puts the order's own (none) back.
        MotorcadeBankCardActivity list = loaded(launch(MotorcadeBankCardActivity.class));
        unbind(list, 1);
        // The completion screen is never resumed here, yet its number must empty once 502 is
        // unbound from the other list.
        await(() -> number.length() == 0);
        assertEquals(0, backend.find("fleet_bank_cards", "bc_sid", 502).get("f_sid").getAsInt());
    }

    /**
     * Taps the right menu icon on the list screen and launches the bind form that the tap started.
     */
    private AddMotorcadeBankCardActivity openBindForm(MotorcadeBankCardActivity list) {
        list.findViewById(R.id.imgRightMenu).performClick();
        return launch(AddMotorcadeBankCardActivity.class, nextStartedActivity());
    }

    /**
     * Clears the field, then inserts the text one character at a time at the cursor, so anything
     * watching the field reacts to each keystroke. For example, "6222021234567890123" ends up as
     * "6222 0212 3456 7890 123", in groups of four.
     */
    private void type(EditText edit, String text) {
        edit.setText("");
        for (char c : text.toCharArray()) edit.getText().insert(edit.getSelectionEnd(), String.valueOf(c));
    }

    /**
     * Every tap on the bind form goes through here, including repeated taps on the same Bind
     * button within one test.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        view.performClick();
    }

    /**
     * Returns the latest toast right after the tap. That is enough for the form's own refusals;
     * replies from the server still have to be awaited by the caller.
     */
    private String bind(AddMotorcadeBankCardActivity form) {
        click(form.findViewById(R.id.btnBind));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens the "mBankDialog" picker and selects the item at position. It sends a touch down, then
     * a touch up 50 ms later, at the item's centre, so the list's own touch handling decides the
     * tap.
     */
    private void chooseBank(AddMotorcadeBankCardActivity form, int position) {
        click(form.findViewById(R.id.lytBank));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView banks = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("mBankDialog")).getDialog().findViewById(R.id.recyclerViewItem);
        View item = row(banks, position).itemView;
        // The coordinates are in the list's own space because the events go to the list. For
        // example, a row spanning top 0 to bottom 100 is hit at y = 50.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        banks.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        banks.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Once the supported bank list has arrived in the config, the form opens prefilled with the
     * fleet's name and ID number. It formats the typed card number, takes bank 1 from the picker
     * and binds. The new card is stored with its digits unspaced and shows up as a fourth row.
     */
    @Test
    public void bindsANewCardThatThenAppearsInTheList() {
        MotorcadeBankCardActivity list = openFromFleetTab();
        await(() -> !app().getConfigManager().getConfig().getSupportBankList().isEmpty());
        AddMotorcadeBankCardActivity form = openBindForm(list);
        assertEquals("Captain Zhang", form.editName.getText().toString());
        assertEquals("310101 1980 0101 1234", form.editIDCardNo.getText().toString());
        type(form.editCardNo, "6222021234567890123");
        assertEquals("6222 0212 3456 7890 123", form.editCardNo.getText().toString());
        chooseBank(form, 1);
        assertEquals("Industrial and Commercial Bank of China", form.txtBank.getText().toString());

        bind(form);
        await(form::isFinishing);
        assertEquals(app().getString(R.string.bank_card_bound), ShadowToast.getTextOfLatestToast());
        JsonObject card = backend.find("fleet_bank_cards", "bc_card_code", "6222021234567890123");
        assertEquals("ICBC", card.get("bt_identity").getAsString());
        assertEquals("Captain Zhang", card.get("bc_credit_name").getAsString());
        // The form shows the ID number split by spaces, but it is stored with the spaces removed.
        assertEquals("310101198001011234", card.get("_bc_id_card_no").getAsString());
        // The list is resumed by hand after the form finishes. loaded then waits for the reload,
        // which must bring the count from 3 to 4.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        loaded(list);
        assertEquals(4, list.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Each bind attempt names the first missing field, in the order name, card number, ID number,
     * bank. The server then refuses a 16-digit ID as invalid. With a valid 18-character ID, it
     * refuses card 501 as already bound and shows a prompt. The form stays open and the card table
     * keeps its three records.
     */
    @Test
    public void theFormAsksForEachMissingFieldInOrderAndShowsRefusals() {
        AddMotorcadeBankCardActivity form = openBindForm(openFromFleetTab());
        await(() -> !app().getConfigManager().getConfig().getSupportBankList().isEmpty());
        // A name of only spaces still counts as missing.
        form.editName.setText("  ");
        form.editIDCardNo.setText("");
        assertEquals(app().getString(R.string.please_input_open_account_person_first), bind(form));
        form.editName.setText("Captain Zhang");
        assertEquals(app().getString(R.string.please_input_bank_card_no_first), bind(form));
        type(form.editCardNo, "6225880000000501");
        assertEquals(app().getString(R.string.please_input_bank_card_owner_ID_card_no), bind(form));
        type(form.editIDCardNo, "3101011980010112");
        assertEquals(app().getString(R.string.please_choose_open_account_bank_first), bind(form));
        chooseBank(form, 0);

        bind(form);
        // Server refusals arrive later, so the toast is awaited rather than taken from the return
        // value of bind.
        await(() -> "The ID card number is not valid".equals(ShadowToast.getTextOfLatestToast()));
        type(form.editIDCardNo, "31010119800101123X");
        bind(form);
        await(() -> form.getSupportFragmentManager().findFragmentByTag("basePromptDialog") != null);
        TextView prompt = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("basePromptDialog")).getDialog().findViewById(R.id.txtPrompt);
        assertEquals("This bank card is already bound", prompt.getText().toString());
        assertFalse(form.isFinishing());
        assertEquals(3, backend.array("fleet_bank_cards").size());
    }
}
