/*
 * Tests the order detail screen: which fields and action buttons it shows for an order's state,
 * folding a section, cancelling with a reason, the state-changing confirmations and the screens
 * its other buttons start. open logs in as user 1001, launches the detail for an order id and
 * waits until the shown order number equals the backend order's o_uuid, which marks the order as
 * loaded. confirm clicks a step button, accepts the prompt tagged promptDialog, then waits for
 * both the backend state and the next button. Order states are read, and in one test changed,
 * through the backend's orders table keyed by o_sid.
 */
package com.cyrivel.muniu.logistics.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.dialog2.BottomChoiceDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The order detail: what it shows, cancel, the four confirmations, and the screens its other buttons open. */
public class OrderDetailTest extends AppTestCase {

    /**
     * Readiness is tied to the loaded order number rather than to a fixed delay.
     */
    private OrderDetailActivity open(long orderId) {
        login(1001);
        OrderDetailActivity detail = launch(OrderDetailActivity.class,
                new Intent(app(), OrderDetailActivity.class).putExtra("order_id", orderId));
        String uuid = backend.find("orders", "o_sid", orderId).get("o_uuid").getAsString();
        await(() -> uuid.equals(detail.txtOrderSn.getText().toString()));
        return detail;
    }

    /**
     * Reads the backend's _state string for the order; callers compare it with state names such as
     * IN_TRANSIT.
     */
    private String state(long id) {
        return backend.find("orders", "o_sid", id).get("_state").getAsString();
    }

    /** Taps the button, confirms its prompt and waits until the order has moved on to the given button. */
    private void confirm(OrderDetailActivity detail, View button, String toState, View next) {
        button.performClick();
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("promptDialog") != null);
        ((PromptDialog) detail.getSupportFragmentManager().findFragmentByTag("promptDialog")).getDialog()
                .findViewById(R.id.btnPositive).performClick();
        // Both checks are needed: the backend state shows the server took the step, and the next
        // button shows the screen reloaded; the tapped button must then be gone. The order id
        // comes from the detail's own launch intent.
        await(() -> state(detail.getIntent().getLongExtra("order_id", 0)).equals(toState) && next.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void showsTheOrderWithTheButtonsItsStateAllows() {
        // Order 5003 shows cancel and first payment and hides each of the other six action
        // buttons; its list shows 2 rows.
        OrderDetailActivity detail = open(5003);
        assertEquals("Captain Zhang", detail.txtCaptainName.getText().toString());
        assertEquals("Li Ming", detail.txtDriverName.getText().toString());
        assertEquals("沪A10001", detail.txtFrontPlateNumber.getText().toString());
        assertEquals("1000113100000401", detail.txtGasCardNumber.getText().toString());
        assertEquals(View.VISIBLE, detail.lytGasCardNo.getVisibility());
        assertEquals(View.VISIBLE, detail.lytCaptain.getVisibility());
        assertEquals(View.VISIBLE, detail.btnCancel.getVisibility());
        assertEquals(View.VISIBLE, detail.btnPayFirstMoney.getVisibility());
        for (View b : new View[]{detail.btnComplete, detail.btnPayEndMoney, detail.btnArrivedLoadGoodsSite,
                detail.btnProductDelivered, detail.btnProductArrived, detail.btnFinished}) {
            assertEquals(View.GONE, b.getVisibility());
        }
        assertEquals(2, detail.recyclerView.getAdapter().getItemCount());
        // a section folds and unfolds with its arrow
        detail.imgOrder.performClick();
        assertEquals(View.GONE, detail.lytOrderInfo.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        detail.imgOrder.performClick();
        assertEquals(View.VISIBLE, detail.lytOrderInfo.getVisibility());

        // a driver's order with the truck assigned by the system has no captain and no gas card row
        OrderDetailActivity other = launch(OrderDetailActivity.class,
                new Intent(app(), OrderDetailActivity.class).putExtra("order_id", 5004L));
        // This second detail is awaited on its own order number, since open only waited for the
        // first.
        await(() -> "MN202512170004".equals(other.txtOrderSn.getText().toString()));
        assertEquals(View.GONE, other.lytCaptain.getVisibility());
        assertEquals(View.GONE, other.lytGasCardNo.getVisibility());
        assertEquals("Driver Li", other.txtDriverName.getText().toString());
    }

    @Test
    public void theFourConfirmationsFromTheDetail() {
        OrderDetailActivity detail = open(5005);
        // Order 5005 goes through three steps in turn; each confirm expects the state after its
        // step and the button for the following one.
        confirm(detail, detail.btnArrivedLoadGoodsSite, "WAIT_GOODS_SEND", detail.btnProductDelivered);
        assertEquals(app().getString(R.string.truck_depart_confirmed), ShadowToast.getTextOfLatestToast());
        confirm(detail, detail.btnProductDelivered, "IN_TRANSIT", detail.btnProductArrived);
        assertEquals(app().getString(R.string.product_deliver_confirmed), ShadowToast.getTextOfLatestToast());
        confirm(detail, detail.btnProductArrived, "PAY_FINISH", detail.btnPayEndMoney);
        assertEquals(app().getString(R.string.product_arrive_confirmed), ShadowToast.getTextOfLatestToast());

        // The finish step uses order 5009, which already shows the finish button; afterwards the
        // whole handle area hides instead of a next button appearing, so confirm does not fit.
        OrderDetailActivity waiting = launch(OrderDetailActivity.class,
                new Intent(app(), OrderDetailActivity.class).putExtra("order_id", 5009L));
        await(() -> waiting.btnFinished.getVisibility() == View.VISIBLE);
        waiting.btnFinished.performClick();
        await(() -> waiting.getSupportFragmentManager().findFragmentByTag("promptDialog") != null);
        ((PromptDialog) waiting.getSupportFragmentManager().findFragmentByTag("promptDialog")).getDialog()
                .findViewById(R.id.btnPositive).performClick();
        await(() -> state(5009).equals("FINISHED") && waiting.lytHandle.getVisibility() == View.GONE);
        assertEquals(app().getString(R.string.order_finish_confirmed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStepTheStateNoLongerAllowsIsRefused() {
        OrderDetailActivity detail = open(5007);
        // Changing the backend state after the detail loaded leaves the arrival button on screen;
        // the server refuses the step, its message is toasted, and the state stays WAIT_FINISH.
        backend.find("orders", "o_sid", 5007).addProperty("_state", "WAIT_FINISH");
        detail.btnProductArrived.performClick();
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("promptDialog") != null);
        ((PromptDialog) detail.getSupportFragmentManager().findFragmentByTag("promptDialog")).getDialog()
                .findViewById(R.id.btnPositive).performClick();
        await(() -> "The order cannot be handled in its current state".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("WAIT_FINISH", state(5007));
    }

    @Test
    public void cancelWithAReasonFromTheDetail() {
        OrderDetailActivity detail = open(5003);
        // The cancel dialog lists reasons from the app config, so the test waits until that list
        // has loaded.
        await(() -> app().getConfigManager().getConfig().getCancelOrderReasonList() != null);
        detail.btnCancel.performClick();
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("mCancelOrderDialog") != null
                && ((BottomChoiceDialog) detail.getSupportFragmentManager().findFragmentByTag("mCancelOrderDialog")).getDialog() != null);
        BottomChoiceDialog reasons = (BottomChoiceDialog) detail.getSupportFragmentManager().findFragmentByTag("mCancelOrderDialog");
        // Tapping row 2 cancels the order with reason code R03 and hides the handle area.
        tapRow((RecyclerView) reasons.getDialog().findViewById(R.id.recyclerViewItem), 2);
        await(() -> state(5003).equals("CANCELLED") && detail.lytHandle.getVisibility() == View.GONE);
        assertEquals("R03", backend.find("orders", "o_sid", 5003).get("_cancel_reason").getAsString());
        assertEquals(app().getString(R.string.order_canceled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOtherButtonsOpenTheirScreens() {
        OrderDetailActivity detail = open(5001);
        // The complete button's start is read at once, while the payment buttons' starts are
        // polled for, since they may come later.
        detail.btnComplete.performClick();
        Intent complete = nextStartedActivity();
        assertEquals(CompleteOrderActivity.class.getName(), complete.getComponent().getClassName());

        OrderDetailActivity first = launch(OrderDetailActivity.class,
                new Intent(app(), OrderDetailActivity.class).putExtra("order_id", 5003L));
        await(() -> first.btnPayFirstMoney.getVisibility() == View.VISIBLE);
        first.btnPayFirstMoney.performClick();
        // A one-element array lets the lambda store the started intent, because locals captured by
        // a lambda must be effectively final.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextStartedActivity()) != null);
        assertEquals(FirstMoneyActivity.class.getName(), started[0].getComponent().getClassName());

        OrderDetailActivity last = launch(OrderDetailActivity.class,
                new Intent(app(), OrderDetailActivity.class).putExtra("order_id", 5008L));
        await(() -> last.btnPayEndMoney.getVisibility() == View.VISIBLE);
        last.btnPayEndMoney.performClick();
        await(() -> (started[0] = nextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), started[0].getComponent().getClassName());

        // The back arrow finishes the detail.
        last.findViewById(R.id.imgBack).performClick();
        assertTrue(last.isFinishing());
    }
}
