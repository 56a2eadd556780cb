/*
 * Runs the first and final payment flows end to end. Tests click through order lists and detail
 * screens, launch each started intent, and enter a pay password on the keypad dialog. They then
 * read the backend's orders, wallets and bills to see what was saved. Screens show amounts with
 * two decimals, while the backend stores hundredths, so paying 1060.00 leaves the wallet 106000
 * lower. Helpers wait on asynchronous loads with await, and idle the main looper after clicks so
 * that posted UI work runs before the next assertion.
 */
package com.cyrivel.muniu.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.main.PaySuccessActivity;
import com.cyrivel.muniu.logistics.activity.motorcade.MotorcadeOrderActivity;
import com.cyrivel.muniu.logistics.activity.order.FirstMoneyActivity;
import com.cyrivel.muniu.logistics.activity.order.OrderDetailActivity;
import com.cyrivel.muniu.logistics.activity.order.PayActivity;
import com.cyrivel.muniu.logistics.bean.Order;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test logs in as user 1001, whose wallet starts at 9000000 hundredths, and works on seeded
 * orders 5003, 5004 and 5013.
 */
public class PaymentTest extends AppTestCase {

    @Test
    public void paysTheFirstPaymentFromAnOrderRowAndTheListReloads() {
        login(1001);
        // Tab 2 of the orders page lists order 5003 with its first payment due.
        RecyclerView list = orderTab(2);
        View row = await(list, 5003);
        row.findViewById(R.id.btnPayFirstMoney).performClick();
        Intent next = awaitStarted();
        assertEquals(FirstMoneyActivity.class.getName(), next.getComponent().getClassName());
        FirstMoneyActivity first = launch(FirstMoneyActivity.class, next);
        // Order 5003's freight is 3000.00 and its truck-matching cost is 60.00, so the total is
        // 3060.00. The suggested 900.00 plus that cost gives a first payment of 960.00.
        assertEquals("3000.00", text(first, R.id.txtOrderMoney));
        assertEquals("60.00", text(first, R.id.txtMatchTruckCost));
        assertEquals("3060.00", text(first, R.id.txtTotalMoney));
        assertEquals("900.00", text(first, R.id.editFirstMoney));
        assertEquals("960.00", text(first, R.id.txtFirstMoney));
        ((EditText) first.findViewById(R.id.editFirstMoney)).setText("1000");
        // Editing the amount updates the first payment at once: 1000 + 60 = 1060.00.
        assertEquals("1060.00", text(first, R.id.txtFirstMoney));
        // Pressing pay saves the amount as 100000 hundredths and locks it before the pay screen
        // starts.
        first.findViewById(R.id.btnPay).performClick();
        next = awaitStarted();
        JsonObject order = backend.find("orders", "o_sid", 5003);
        assertEquals(100000, order.get("first_pay_fee").getAsLong());
        assertTrue(order.get("ioc_amount_lock").getAsBoolean());
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The pay screen gets an id made of a prefix and the order id, and an amount that includes
        // the matching cost.
        assertEquals("PF5003", next.getStringExtra("uuid"));
        assertEquals(1060.0, next.getDoubleExtra("amount", 0), 0.001);

        PayActivity pay = launch(PayActivity.class, next);
        assertEquals("1060.00", text(pay, R.id.txtAmount));
        // The keys enter 1, 2, 3 and 9, delete the 9, then add 4, 5 and 6, so six digits are sent.
        enterPassword(pay, R.id.lyt_d1, R.id.lyt_d2, R.id.lyt_d3, R.id.lyt_d9, R.id.lyt_delete, R.id.lyt_d4, R.id.lyt_d5, R.id.lyt_d6);
        next = awaitStarted();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // Paying moves the order on and takes 1060.00, that is 106000 hundredths, out of the
        // 9000000 in the wallet.
        assertEquals("WAIT_TRUCK_START", order.get("_state").getAsString());
        assertEquals(9000000 - 106000, backend.find("wallets", "u_sid", 1001).get("mnbb_available_amount").getAsLong());

        // Closing the success screen also finishes the first-payment screen and reloads the list.
        // Once 5004 shows, 5003 has left this tab because its state changed.
        closePaySuccess(next);
        assertTrue(first.isFinishing());
        await(list, 5004);
        assertEquals(-1, position(list, 5003));
    }

    @Test
    public void aLockedFirstPaymentFromTheDetailGoesStraightToPaying() {
        login(1001);
        // Order 5004 already has a locked first payment.
        OrderDetailActivity detail = detail(new Intent(app(), OrderDetailActivity.class).putExtra("order_id", 5004L));
        detail.findViewById(R.id.btnPayFirstMoney).performClick();
        Intent next = awaitStarted();
        FirstMoneyActivity first = launch(FirstMoneyActivity.class, next);
        assertFalse(first.findViewById(R.id.editFirstMoney).isEnabled());
        assertEquals(first.getString(R.string.first_money_have_set_and_cant_change), text(first, R.id.txtFirstMoneyHint));
        assertEquals("1050.00", text(first, R.id.txtFirstMoney));
        assertEquals(View.GONE, first.findViewById(R.id.lytGasCard).getVisibility());
        first.findViewById(R.id.btnPay).performClick();
        // The pay screen starts without waiting, so the started intent is read directly instead of
        // through awaitStarted.
        next = nextStartedActivity();
        assertEquals("PF5004", next.getStringExtra("uuid"));
        assertEquals(1050.0, next.getDoubleExtra("amount", 0), 0.001);
        assertEquals(first.getString(R.string.pay_first_money_amount), next.getStringExtra("desc"));
    }

    @Test
    public void paysTheFinalPaymentFromARowAndFromTheDetailWhichReloadWithTheList() {
        login(1001);
        MotorcadeOrderActivity fleetOrders = launch(MotorcadeOrderActivity.class);
        RecyclerView list = fleetOrders.findViewById(R.id.recyclerView);
        // Idling for 100 ms runs the main-looper work that falls due in that time, before the row
        // is awaited.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View row = await(list, 5013);
        // The row's final-payment button opens the pay screen directly, for 2100.00.
        row.findViewById(R.id.btnPayEndMoney).performClick();
        Intent next = awaitStarted();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PE5013", next.getStringExtra("uuid"));
        assertEquals(2100.0, next.getDoubleExtra("amount", 0), 0.001);

        // Clicking the row itself opens the detail screen, which offers the same payment.
        row.performClick();
        OrderDetailActivity detail = detail(nextStartedActivity());
        detail.findViewById(R.id.btnPayEndMoney).performClick();
        PayActivity pay = launch(PayActivity.class, awaitStarted());
        assertEquals("2100.00", text(pay, R.id.txtAmount));
        assertEquals(pay.getString(R.string.pay_end_money_amount), text(pay, R.id.txtPayDesc));
        // The digits 1 to 6 in order are the accepted password; the reverse order is rejected in
        // another test.
        enterPassword(pay, R.id.lyt_d1, R.id.lyt_d2, R.id.lyt_d3, R.id.lyt_d4, R.id.lyt_d5, R.id.lyt_d6);
        closePaySuccess(awaitStarted());
        // After success, both the detail screen and the list reload. The detail swaps the pay
        // button for the finished button, and the row's status text changes.
        await(() -> detail.findViewById(R.id.btnFinished).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.btnPayEndMoney).getVisibility());
        await(() -> "Awaiting confirmation".equals(((TextView) await(list, 5013).findViewById(R.id.txtStatus)).getText().toString()));
        assertEquals("WAIT_FINISH", backend.find("orders", "o_sid", 5013).get("_state").getAsString());
        // Paying 2100.00 takes 210000 hundredths off the wallet.
        assertEquals(9000000 - 210000, backend.find("wallets", "u_sid", 1001).get("mnbb_available_amount").getAsLong());
    }

    @Test
    public void anEmptyTooLargeOrLockedFirstPaymentIsNotSaved() {
        login(1001);
        OrderDetailActivity detail = detail(new Intent(app(), OrderDetailActivity.class).putExtra("order_id", 5003L));
        detail.findViewById(R.id.btnPayFirstMoney).performClick();
        FirstMoneyActivity first = launch(FirstMoneyActivity.class, awaitStarted());
        assertTrue(first.findViewById(R.id.editFirstMoney).isEnabled());
        assertEquals(View.VISIBLE, first.findViewById(R.id.lytGasCard).getVisibility());
        EditText amount = first.findViewById(R.id.editFirstMoney);
        // A blank amount is caught on the screen itself: the toast is already there without any
        // waiting.
        amount.setText(" ");
        first.findViewById(R.id.btnPay).performClick();
        assertEquals(first.getString(R.string.please_input_first_money_amount_first), ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // One hundredth over the 3000.00 freight is refused by the backend, its message is shown
        // as a toast, and nothing is stored.
        amount.setText("3000.01");
        first.findViewById(R.id.btnPay).performClick();
        await(() -> "The first payment must not exceed the freight".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(backend.find("orders", "o_sid", 5003).has("first_pay_fee"));

        // The order is locked only in the backend, so the field stays enabled on screen. The save
        // is then refused with a prompt dialog, and no pay screen starts.
        backend.find("orders", "o_sid", 5003).addProperty("ioc_amount_lock", true);
        amount.setText("1000");
        first.findViewById(R.id.btnPay).performClick();
        await(() -> first.getSupportFragmentManager().findFragmentByTag("basePromptDialog") != null);
        DialogFragment prompt = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("basePromptDialog");
        assertEquals("The first payment has been set and cannot be changed", ((TextView) prompt.getDialog().findViewById(R.id.txtPrompt)).getText().toString());
        assertNull(nextStartedActivity());
        assertFalse(backend.find("orders", "o_sid", 5003).has("first_pay_fee"));
    }

    @Test
    public void aRowWhosePaymentIsNoLongerDueShowsTheStandInsMessage() {
        login(1001);
        View row = await(orderTab(2), 5003);
        // The state changes after the row has loaded, so the row still shows its pay button. The
        // backend refuses the payment with a toast, and nothing starts.
        backend.find("orders", "o_sid", 5003).addProperty("_state", "WAIT_TRUCK_START");
        row.findViewById(R.id.btnPayFirstMoney).performClick();
        await(() -> "This payment is not due for the order now".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStartedActivity());
    }

    @Test
    public void aWrongPasswordOrAShortBalancePaysNothing() {
        login(1001);
        // The pay screen is launched directly with the same extras the order screens send.
        PayActivity pay = launch(PayActivity.class, new Intent(app(), PayActivity.class).putExtra("uuid", "PE5013").putExtra("amount", 2100.0));
        // The digits 6 down to 1 form a wrong password.
        enterPassword(pay, R.id.lyt_d6, R.id.lyt_d5, R.id.lyt_d4, R.id.lyt_d3, R.id.lyt_d2, R.id.lyt_d1);
        await(() -> "Wrong pay password".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject wallet = backend.find("wallets", "u_sid", 1001);
        // 209999 is one hundredth short of the 210000 that the 2100.00 payment needs.
        wallet.addProperty("mnbb_available_amount", 209999);
        enterPassword(pay, R.id.lyt_d1, R.id.lyt_d2, R.id.lyt_d3, R.id.lyt_d4, R.id.lyt_d5, R.id.lyt_d6);
        await(() -> pay.getSupportFragmentManager().findFragmentByTag("basePromptDialog") != null);
        DialogFragment prompt = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("basePromptDialog");
        assertEquals("Your wallet balance is not enough", ((TextView) prompt.getDialog().findViewById(R.id.txtPrompt)).getText().toString());

        // The failed payment leaves the screen open, and leaves the wallet, the order state
        // PAY_FINISH and the 25 bills as they were.
        assertNull(nextStartedActivity());
        assertFalse(pay.isFinishing());
        assertEquals(209999, wallet.get("mnbb_available_amount").getAsLong());
        assertEquals("PAY_FINISH", backend.find("orders", "o_sid", 5013).get("_state").getAsString());
        assertEquals(25, backend.array("bills").size());
    }

    @Test
    public void aKeypadLeftOpenAfterSixDigitsShowsNoDots() {
        login(1001);
        PayActivity pay = launch(PayActivity.class, new Intent(app(), PayActivity.class).putExtra("uuid", "PE5013").putExtra("amount", 2100.0));
        // Two keypad dialog classes in different packages use the same view ids, so both are
        // checked in the same way.
        DialogFragment[] keypads = {com.cyrivel.muniu.logistics.dialog.PasswordDialog.newInstance(""),
                com.cyrivel.muniu.logistics.fragment.dialog.PasswordDialog.newInstance("")};
        for (DialogFragment keypad : keypads) {
            keypad.show(pay.getSupportFragmentManager(), null);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Six presses of the 1 key fill the password, after which the first dot must be
            // hidden.
            for (int i = 0; i < 6; i++) keypad.getDialog().findViewById(R.id.lyt_d1).performClick();
            assertEquals(View.GONE, keypad.getDialog().findViewById(R.id.view_p1).getVisibility());
        }
    }

    private OrderDetailActivity detail(Intent intent) {
        OrderDetailActivity detail = launch(OrderDetailActivity.class, intent);
        // A detail screen is ready only once its lytHandle area is visible and its order number
        // has been filled in by the load.
        await(() -> detail.findViewById(R.id.lytHandle).getVisibility() == View.VISIBLE && ((TextView) detail.findViewById(R.id.txtOrderSn)).length() > 0);
        return detail;
    }

    /** Enters the digits on the pay screen's password keypad. */
    private void enterPassword(Activity pay, int... keys) {
        // The pay button opens the keypad. Idling lets the dialog show commit before the keypad is
        // looked up by its tag.
        pay.findViewById(R.id.btnPay).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) pay).getSupportFragmentManager().findFragmentByTag("mPasswordDialog");
        for (int key : keys) dialog.getDialog().findViewById(key).performClick();
    }

    /** Closes the pay success screen with its confirm button; its end tells the other screens. */
    private void closePaySuccess(Intent intent) {
        // The success screen is built through its own controller, not through launch, so that
        // after the confirm click finishes it, the test can take it through pause, stop and
        // destroy.
        ActivityController<PaySuccessActivity> controller = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup();
        controller.get().findViewById(R.id.btnConfirm).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    /** The order list of the given tab of the orders page of the main screen. */
    private RecyclerView orderTab(int tab) {
        MainActivity main = launch(MainActivity.class);
        // The orders page holds a nested ViewPager. The outer fragment is the one whose view
        // contains it, and the tab shown is the child fragment whose user-visible hint is set.
        main.findViewById(R.id.lytMyOrder).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.getView() == null || page.getView().findViewById(R.id.viewPager) == null) continue;
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f.getUserVisibleHint()) return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no order tab");
    }

    /** The row of the order, scrolled into view once the list shows it. */
    private View await(RecyclerView list, long oSid) {
        // Waits for the order to appear, then scrolls and idles so that its row is laid out and
        // has a view holder.
        await(() -> position(list, oSid) >= 0);
        list.scrollToPosition(position(list, oSid));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position(list, oSid)).itemView;
    }

    private static int position(RecyclerView list, long oSid) {
        // A linear scan of the adapter data by order id. -1 means the order is not in the list;
        // callers use this both to wait for an order and to assert that it is gone.
        List<Order> orders = ((BaseQuickAdapter<Order, ?>) list.getAdapter()).getData();
        for (int i = 0; i < orders.size(); i++) if (orders.get(i).getId() == oSid) return i;
        return -1;
    }

    private Intent awaitStarted() {
        // A lambda can only write through an effectively final local, so the one-element array
        // carries the first non-null intent out of the poll.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStartedActivity()) != null);
        return next[0];
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
