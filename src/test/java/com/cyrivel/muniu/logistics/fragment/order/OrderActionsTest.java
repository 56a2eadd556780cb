/*
 * Works the buttons on rows of the first My Orders page against the fake backend; in these cases
 * row n holds order 5001 + n. open logs in user 1001 and waits for the ten rows. confirm runs one
 * prompt round trip and waits for the toast, the reload and the row's new buttons. state reads an
 * order's stored state.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.order.CompleteOrderActivity;
import com.cyrivel.muniu.logistics.activity.order.FirstMoneyActivity;
import com.cyrivel.muniu.logistics.activity.order.OrderDetailActivity;
import com.cyrivel.muniu.logistics.activity.order.PayActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterOrder;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.dialog2.BottomChoiceDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The row buttons of my orders: cancel with a reason, the four confirmations, and the screens the other buttons open. */
public class OrderActionsTest extends OrderTabCase {

    /**
     * Set by open and read by every helper through its recycler view and child fragment manager,
     * so open must run first in each test.
     */
    private OrderFragment all;

    private AdapterOrder.ViewHolder row(int position) {
        return (AdapterOrder.ViewHolder) row(all.recyclerView, position);
    }

    private String state(long id) {
        return backend.find("orders", "o_sid", id).get("_state").getAsString();
    }

    /** Taps the row's button, confirms the prompt and waits for the list to come back. */
    /** Confirms the prompt the button opens and waits for the toast and the reloaded row's buttons. */
    private void confirm(Button button, int toast, int position, String buttonsAfter) {
        button.performClick();
        await(() -> all.getChildFragmentManager().findFragmentByTag("promptDialog") != null);
        PromptDialog prompt = (PromptDialog) all.getChildFragmentManager().findFragmentByTag("promptDialog");
        prompt.getDialog().findViewById(R.id.btnPositive).performClick();
        // Requiring ten rows makes sure the list has finished reloading. buttons(row(position))
        // names the visible buttons and is "" when none remain.
        await(() -> app().getString(toast).equals(ShadowToast.getTextOfLatestToast()) && ids(all).size() == 10
                && buttons(row(position)).equals(buttonsAfter));
    }

    private void open() {
        login(1001);
        all = openOrdersTab().get(0);
        await(() -> ids(all).size() == 10);
    }

    @Test
    public void cancelWithAReasonFromTheConfig() {
        open();
        // The cancel reasons come from the app config, so the dialog is opened only once that list
        // has loaded.
        await(() -> app().getConfigManager().getConfig().getCancelOrderReasonList() != null);
        // the dialog first opened for another order and closed without a reason
        row(2).btnCancel.performClick();
        await(() -> all.getChildFragmentManager().findFragmentByTag("mCancelOrderDialog") != null);
        BottomChoiceDialog reasons = (BottomChoiceDialog) all.getChildFragmentManager().findFragmentByTag("mCancelOrderDialog");
        await(() -> reasons.getDialog() != null);
        reasons.getDialog().findViewById(R.id.imgDismiss).performClick();
        await(() -> all.getChildFragmentManager().findFragmentByTag("mCancelOrderDialog") == null);
        row(0).btnCancel.performClick();
        // Row 0 must get the same dialog instance back, now bound to order 5001. Cancelling
        // changes 5001, while 5003, whose row opened the dialog first, stays PAY_FIRST.
        await(() -> all.getChildFragmentManager().findFragmentByTag("mCancelOrderDialog") == reasons && reasons.getDialog() != null
                && reasons.getDialog().isShowing());
        RecyclerView list = reasons.getDialog().findViewById(R.id.recyclerViewItem);
        assertEquals(3, list.getAdapter().getItemCount());
        // Reason row 1 is stored as "R02". After the reload, row 0 reads Cancelled and has no
        // buttons.
        tapRow(list, 1);
        await(() -> state(5001).equals("CANCELLED") && ids(all).size() == 10);
        assertEquals("R02", backend.find("orders", "o_sid", 5001).get("_cancel_reason").getAsString());
        assertEquals("PAY_FIRST", state(5003));
        assertEquals(app().getString(R.string.order_canceled), ShadowToast.getTextOfLatestToast());
        assertEquals("Cancelled", row(0).txtStatus.getText().toString());
        assertEquals("", buttons(row(0)));
    }

    @Test
    public void theFourConfirmationsMoveTheOrderAlong() {
        open();
        // Order 5005 moves through three states. Truck departure gives WAIT_GOODS_SEND with only
        // the delivered button, delivery gives IN_TRANSIT, and arrival gives PAY_FINISH with the
        // final payment button. Order 5009 then goes from WAIT_FINISH to FINISHED with no buttons
        // left.
        confirm(row(4).btnConfirmTruckDepart, R.string.truck_depart_confirmed, 4, "btnProductDelivered");
        assertEquals("WAIT_GOODS_SEND", state(5005));
        assertEquals("Awaiting goods sent", row(4).txtStatus.getText().toString());

        confirm(row(4).btnProductDelivered, R.string.product_deliver_confirmed, 4, "btnProductArrived");
        assertEquals("IN_TRANSIT", state(5005));

        confirm(row(4).btnProductArrived, R.string.product_arrive_confirmed, 4, "btnPayEndMoney");
        assertEquals("PAY_FINISH", state(5005));
        assertEquals("Final payment due", row(4).txtStatus.getText().toString());

        confirm(row(8).btnFinished, R.string.order_finish_confirmed, 8, "");
        assertEquals("FINISHED", state(5009));
    }

    @Test
    public void aStepTheStateNoLongerAllowsIsRefusedAndTheNegativeButtonSendsNothing() {
        open();
        // the order arrived elsewhere after the list was shown
        backend.find("orders", "o_sid", 5007).addProperty("_state", "PAY_FINISH");
        // Row 6 still shows the arrive button from the old list. The backend refuses the step, its
        // message shows as the toast, and the state stays as set.
        row(6).btnProductArrived.performClick();
        await(() -> all.getChildFragmentManager().findFragmentByTag("promptDialog") != null);
        ((PromptDialog) all.getChildFragmentManager().findFragmentByTag("promptDialog")).getDialog().findViewById(R.id.btnPositive).performClick();
        await(() -> "The order cannot be handled in its current state".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("PAY_FINISH", state(5007));

        row(8).btnFinished.performClick();
        // The wait also requires the dialog itself, because the fragment can be found before its
        // dialog exists.
        await(() -> all.getChildFragmentManager().findFragmentByTag("promptDialog") != null
                && ((PromptDialog) all.getChildFragmentManager().findFragmentByTag("promptDialog")).getDialog() != null);
        ((PromptDialog) all.getChildFragmentManager().findFragmentByTag("promptDialog")).getDialog().findViewById(R.id.btnNegative).performClick();
        // The main looper is drained before the state is read, so anything the negative click
        // queued has run. Order 5009 must stay WAIT_FINISH.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("WAIT_FINISH", state(5009));
    }

    @Test
    public void theOtherButtonsOpenTheirScreens() {
        open();
        row(2).lytRoot.performClick();
        Intent detail = nextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5003L, detail.getLongExtra("order_id", 0));
        OrderDetailActivity shown = launch(OrderDetailActivity.class, detail);
        // The detail screen loads order 5003 by the order_id extra and shows its serial number.
        await(() -> "MN202512180003".equals(((android.widget.TextView) shown.findViewById(R.id.txtOrderSn)).getText().toString()));

        row(0).btnComplete.performClick();
        // A one-element array lets the wait lambda keep the intent it polled, because a lambda can
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextStartedActivity()) != null);
        assertEquals(CompleteOrderActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(5001L, ((Order) started[0].getParcelableExtra("order")).getId());

        row(2).btnPayFirstMoney.performClick();
        await(() -> (started[0] = nextStartedActivity()) != null);
        assertEquals(FirstMoneyActivity.class.getName(), started[0].getComponent().getClassName());

        // The final payment on row 7 opens PayActivity, while the first payment on row 2 opened
        // FirstMoneyActivity.
        row(7).btnPayEndMoney.performClick();
        await(() -> (started[0] = nextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
