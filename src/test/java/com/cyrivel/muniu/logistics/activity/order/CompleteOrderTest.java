/*
 * Tests completing an order from its detail screen. A fleet order picks its truck, gas card and
 * bank card in separate chooser activities, while a driver's order picks its truck and bank card
 * from bottom dialogs. open logs in, waits for the session's fleet data, opens the detail and
 * follows its complete button. chooser launches the activity the last click started after checking
 * its class, and answer replays a finished chooser's result into the completion screen. After
 * submit, each test reads the order back from the backend to check its state and ids, and some
 * then watch the kept detail screen pick up the change.
 */
package com.cyrivel.muniu.logistics.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.motorcade.MotorcadeBankCardActivity;
import com.cyrivel.muniu.logistics.activity.motorcade.TruckManageActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterMotorcadeTruck;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.cyrivel.muniu.logistics.dialog2.BottomChoiceDialog;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Completing an order's truck, gas card and bank card through the choosers, from the order's detail. */
public class CompleteOrderTest extends AppTestCase {
    /**
     * Set by open and kept so a test can check the detail screen after the completion screen has
     * submitted and finished.
     */
    private OrderDetailActivity detail;

    /** Opens the order's detail and from there the completing screen. */
    private CompleteOrderActivity open(long orderId) {
        login(1001);
        // Fleet data must be in the session before the detail opens, so the screens read it
        // already loaded.
        await(() -> app().getSessionManager().isMotorcadeLoaded());
        detail = launch(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class).putExtra("order_id", orderId));
        // await polls until the loaded order makes the complete button visible; clicking it sooner
        // would test nothing.
        await(() -> detail.btnComplete.getVisibility() == View.VISIBLE);
        detail.btnComplete.performClick();
        return launch(CompleteOrderActivity.class, nextStartedActivity());
    }

    /** Opens the chooser the row started, lets the user pick in it, and hands its answer back. */
    private <A extends Activity> A chooser(CompleteOrderActivity complete, Class<A> type) {
        // Takes the intent off the started-activity queue, so each call consumes exactly what the
        // last click started; the class check catches a row that opens the wrong screen.
        Intent started = nextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        A screen = launch(type, started);
        // 100 ms of looper time lets the chooser's delayed first load start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen;
    }

    /**
     * The chooser must already have finished; its own launch intent is passed as the request,
     * together with its result code and data, the way the completion screen's onActivityResult
     * would receive them.
     */
    private void answer(CompleteOrderActivity complete, Activity chooser) {
        assertTrue(chooser.isFinishing());
        shadowOf(complete).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /**
     * Counts the items in the screen's recyclerView adapter, cast to BaseQuickAdapter; each
     * chooser here uses that view id.
     */
    private static int rows(Activity screen) {
        return ((BaseQuickAdapter<?, ?>) list(screen).getAdapter()).getData().size();
    }

    /**
     * Returns the backend's JsonObject for the order; tests change fields on it before open and
     * expect the backend to serve the changed order.
     */
    private JsonObject order(long id) {
        return backend.find("orders", "o_sid", id);
    }

    @Test
    public void aFleetOrderTakesTheFleetsTruckGasCardAndBankCard() {
        // The fleet's default bank card ending 0501 is filled in before any chooser is used.
        CompleteOrderActivity complete = open(5001);
        // the fleet's default bank card is offered first
        assertTrue(complete.txtBankCardNo.getText().toString().endsWith("0501"));

        complete.lytTruck.performClick();
        TruckManageActivity trucks = chooser(complete, TruckManageActivity.class);
        await(() -> rows(trucks) == 10);
        ((AdapterMotorcadeTruck.ViewHolder) row(list(trucks), 1)).swipeLayout.getSurfaceView().performClick();
        // Result code 107 marks a truck choice; the chosen id is read from the result and used to
        // look up the backend row whose plate and driver name the screen must show.
        assertEquals(107, shadowOf(trucks).getResultCode());
        answer(complete, trucks);
        long truckId = ((MotorcadeTruck) shadowOf(trucks).getResultIntent().getParcelableExtra("truck")).getId();
        JsonObject truck = backend.find("fleet_trucks", "ft_sid", truckId);
        assertEquals(truck.get("ft_front_plate").getAsString(), complete.txtPlateNumber.getText().toString());
        assertEquals(truck.get("fd_name").getAsString(), complete.txtDriverName.getText().toString());

        complete.lytGasCard.performClick();
        GasCardChooseActivity cards = chooser(complete, GasCardChooseActivity.class);
        // For this fleet order the gas card chooser gets truck_id 0 and lists 8 cards; the driver
        // test gets the truck's id and 1 card, and -1 would mean the extra was missing.
        assertEquals(0, cards.getIntent().getLongExtra("truck_id", -1));
        await(() -> rows(cards) == 8);
        tapRow(list(cards), 2);
        // Result code 97 marks a gas card choice; row 2 is card 403.
        assertEquals(97, shadowOf(cards).getResultCode());
        answer(complete, cards);
        assertEquals("1000113100000403", complete.txtGasCardNo.getText().toString());

        complete.lytBankCard.performClick();
        MotorcadeBankCardActivity banks = chooser(complete, MotorcadeBankCardActivity.class);
        await(() -> rows(banks) == 3);
        // A bank card row is chosen by clicking its cardView, and the chooser answers with result
        // code 87.
        row(list(banks), 1).itemView.findViewById(R.id.cardView).performClick();
        assertEquals(87, shadowOf(banks).getResultCode());
        answer(complete, banks);
        assertTrue(complete.txtBankCardNo.getText().toString().endsWith("0502"));

        // Submitting with all three chosen moves the order to PAY_FIRST and stores the truck id,
        // gas card 403 and bank card 502.
        complete.findViewById(R.id.btnSubmit).performClick();
        await(() -> complete.isFinishing());
        assertEquals(app().getString(R.string.order_info_submitted), ShadowToast.getTextOfLatestToast());
        assertEquals("PAY_FIRST", order(5001).get("_state").getAsString());
        assertEquals(truckId, order(5001).get("t_sid").getAsLong());
        assertEquals(403, order(5001).get("o_gas_card_id").getAsLong());
        assertEquals(502, order(5001).get("o_bank_card_id").getAsLong());
        // the detail shows them
        await(() -> truck.get("ft_front_plate").getAsString().equals(detail.txtFrontPlateNumber.getText().toString()));
        assertEquals("1000113100000403", detail.txtGasCardNumber.getText().toString());
        assertEquals(View.VISIBLE, detail.btnPayFirstMoney.getVisibility());
    }

    @Test
    public void aDriversOrderTakesTheDriversOwnTruckAndCards() {
        // Clearing t_sid and the plate gives order 5002 no truck, which is why the gas card row
        // starts hidden.
        order(5002).addProperty("t_sid", 0);
        order(5002).addProperty("o_front_plate", "");
        CompleteOrderActivity complete = open(5002);
        // no gas card can be chosen before the truck
        assertEquals(View.GONE, complete.lytGasCard.getVisibility());

        complete.lytTruck.performClick();
        // The fragment can be added before its Dialog exists, so both must be non-null before its
        // list is read.
        await(() -> complete.getSupportFragmentManager().findFragmentByTag("truckDialog") != null
                && ((BottomChoiceDialog) complete.getSupportFragmentManager().findFragmentByTag("truckDialog")).getDialog() != null);
        BottomChoiceDialog trucks = (BottomChoiceDialog) complete.getSupportFragmentManager().findFragmentByTag("truckDialog");
        RecyclerView truckList = trucks.getDialog().findViewById(R.id.recyclerViewItem);
        // The driver's trucks come as 2 dialog rows; tapping row 1 fills the plate directly, with
        // no activity result, and reveals the gas card row.
        assertEquals(2, truckList.getAdapter().getItemCount());
        tapRow(truckList, 1);
        assertEquals("苏C54321", complete.txtPlateNumber.getText().toString());
        assertEquals(View.VISIBLE, complete.lytGasCard.getVisibility());

        complete.lytGasCard.performClick();
        GasCardChooseActivity cards = chooser(complete, GasCardChooseActivity.class);
        // The gas card chooser is now bound to truck 602, so it lists a single card.
        assertEquals(602, cards.getIntent().getLongExtra("truck_id", -1));
        await(() -> rows(cards) == 1);
        tapRow(list(cards), 0);
        answer(complete, cards);
        assertEquals("1000113100000803", complete.txtGasCardNo.getText().toString());

        complete.lytBankCard.performClick();
        await(() -> complete.getSupportFragmentManager().findFragmentByTag("bankCardDialog") != null
                && ((BottomChoiceDialog) complete.getSupportFragmentManager().findFragmentByTag("bankCardDialog")).getDialog() != null);
        BottomChoiceDialog banks = (BottomChoiceDialog) complete.getSupportFragmentManager().findFragmentByTag("bankCardDialog");
        // Row 0 of the bank card dialog is the card ending 0701.
        tapRow((RecyclerView) banks.getDialog().findViewById(R.id.recyclerViewItem), 0);
        assertTrue(complete.txtBankCardNo.getText().toString().endsWith("0701"));

        complete.findViewById(R.id.btnSubmit).performClick();
        await(() -> complete.isFinishing());
        // The submitted order holds truck 602, gas card 803 and bank card 701.
        assertEquals("PAY_FIRST", order(5002).get("_state").getAsString());
        assertEquals(602, order(5002).get("t_sid").getAsLong());
        assertEquals(803, order(5002).get("o_gas_card_id").getAsLong());
        assertEquals(701, order(5002).get("o_bank_card_id").getAsLong());
        await(() -> "苏C54321".equals(detail.txtFrontPlateNumber.getText().toString()));
    }

    @Test
    public void aDriverTheServerDoesNotKnowIsReported() {
        // With a driver phone the server does not know, the truck lookup fails, its message is
        // toasted and no truck dialog is added.
        order(5002).addProperty("o_driver_phone", "13900000099");
        CompleteOrderActivity complete = open(5002);
        complete.lytTruck.performClick();
        await(() -> "The driver does not exist".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, complete.getSupportFragmentManager().findFragmentByTag("truckDialog"));
    }

    @Test
    public void unbindingTheChosenCardGivesBackTheOrdersOwnAndNothingChosenStaysUnset() {
        CompleteOrderActivity complete = open(5001);
        assertTrue(complete.txtBankCardNo.getText().toString().endsWith("0501"));
        complete.lytBankCard.performClick();
        MotorcadeBankCardActivity banks = chooser(complete, MotorcadeBankCardActivity.class);
        await(() -> rows(banks) == 3);
        // Unbinding row 0 goes through a confirm dialog tagged unbindDialog; success shows as card
        // 501's f_sid becoming 0 and the chooser dropping to 2 rows.
        row(list(banks), 0).itemView.findViewById(R.id.btnUnbind).performClick();
        await(() -> banks.getSupportFragmentManager().findFragmentByTag("unbindDialog") != null
                && ((DialogFragment) banks.getSupportFragmentManager().findFragmentByTag("unbindDialog")).getDialog() != null);
        ((DialogFragment) banks.getSupportFragmentManager().findFragmentByTag("unbindDialog")).getDialog()
                .findViewById(R.id.btnPositive).performClick();
        await(() -> backend.find("fleet_bank_cards", "bc_sid", 501).get("f_sid").getAsLong() == 0 && rows(banks) == 2);
        // The completion screen empties its bank card field even though the chooser has not
        // finished or returned a result.
        assertEquals("", complete.txtBankCardNo.getText().toString());

        // Submitting without a bank card leaves the order in NEED_INFO with bank card id 0.
        complete.findViewById(R.id.btnSubmit).performClick();
        await(() -> complete.isFinishing());
        assertEquals("NEED_INFO", order(5001).get("_state").getAsString());
        assertEquals(0, order(5001).get("o_bank_card_id").getAsLong());
    }
}
