/*
 * Opens the fleet's order list from the main screen's fleet tab, then checks which action buttons
 * each row shows and drives those actions. open stores the launched screen in orders, which ids,
 * row and buttons read, so each test calls open first. buttons turns a row's visible actions into
 * one string, so a whole row can be compared at once. state reads an order's _state from the
 * backend record, so each action is checked on the server side as well as on screen.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.order.CompleteOrderActivity;
import com.cyrivel.muniu.logistics.activity.order.FirstMoneyActivity;
import com.cyrivel.muniu.logistics.activity.order.OrderDetailActivity;
import com.cyrivel.muniu.logistics.activity.order.PayActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterMotorcadeOrder;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.dialog2.BottomChoiceDialog;
import com.cyrivel.muniu.logistics.fragment.main.MotorcadeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The fleet's orders, from the fleet tab: the list and its row actions. */
public class MotorcadeOrderTest extends AppTestCase {
    /**
     * Set by open; null until then.
     */
    private MotorcadeOrderActivity orders;

    private void open() {
        login(1001);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.lytMotorcade).performClick();
        // The lambda can only write through an effectively final holder, so the visible
        // MotorcadeFragment is kept in a one-element array. If several match, the last one found
        // wins.
        MotorcadeFragment[] tab = new MotorcadeFragment[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MotorcadeFragment && f.isVisible()) tab[0] = (MotorcadeFragment) f;
            }
            return tab[0] != null;
        });
        tab[0].getView().findViewById(R.id.lytMotorcadeOrder).performClick();
        Intent started = nextStartedActivity();
        // The destination is checked before launching, so a wrong tap target fails here instead of
        // in launch.
        assertEquals(MotorcadeOrderActivity.class.getName(), started.getComponent().getClassName());
        orders = launch(MotorcadeOrderActivity.class, started);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first load is expected to hold eight orders.
        await(() -> ids().size() == 8);
    }

    /**
     * Returns ids in adapter order, which is the display order. 5013 comes before 5010, so the
     * order is not by id.
     */
    private List<Long> ids() {
        List<Long> ids = new ArrayList<>();
        for (Order o : ((AdapterMotorcadeOrder) orders.recyclerView.getAdapter()).getData()) ids.add(o.getId());
        return ids;
    }

    private AdapterMotorcadeOrder.ViewHolder row(int position) {
        return (AdapterMotorcadeOrder.ViewHolder) row(orders.recyclerView, position);
    }

    /**
     * Returns "" when the whole handle area is hidden, whatever its buttons say. Otherwise it
     * joins the entry names of the visible buttons in the array's fixed order, e.g. "btnCancel
     * btnComplete". The space is only added before the second and later names.
     */
    private static String buttons(AdapterMotorcadeOrder.ViewHolder row) {
        if (row.lytHandle.getVisibility() != View.VISIBLE) return "";
        StringBuilder s = new StringBuilder();
        View[] all = {row.btnCancel, row.btnComplete, row.btnPayFirstMoney, row.btnPayEndMoney, row.btnConfirmTruckDepart,
                row.btnProductDelivered, row.btnProductArrived, row.btnFinished};
        for (View b : all) if (b.getVisibility() == View.VISIBLE) s.append(s.length() == 0 ? "" : " ").append(b.getResources().getResourceEntryName(b.getId()));
        return s.toString();
    }

    private String state(long id) {
        return backend.find("orders", "o_sid", id).get("_state").getAsString();
    }

    /**
     * Each entry of expected belongs to the row at the same position. The last two orders have no
     * handle area at all.
     */
    @Test
    public void listsTheFleetsOrdersWithTheirButtons() {
        open();
        assertEquals(List.of(5001L, 5003L, 5005L, 5007L, 5009L, 5013L, 5010L, 5012L), ids());
        String[] expected = {"btnCancel btnComplete", "btnCancel btnPayFirstMoney", "btnConfirmTruckDepart", "btnProductArrived",
                "btnFinished", "btnPayEndMoney", "", ""};
        for (int i = 0; i < expected.length; i++) assertEquals("row " + i, expected[i], buttons(row(i)));
        assertEquals("Sample Fleet", row(0).txtMotorcade.getText().toString());
    }

    @Test
    public void rowActionsCancelConfirmAndOpenTheirScreens() {
        open();
        row(4).btnFinished.performClick();
        await(() -> orders.getSupportFragmentManager().findFragmentByTag("promptDialog") != null);
        ((PromptDialog) orders.getSupportFragmentManager().findFragmentByTag("promptDialog")).getDialog()
                .findViewById(R.id.btnPositive).performClick();
        // The backend state and the row's buttons are awaited together, so the list has also been
        // refreshed before the toast is checked.
        await(() -> state(5009).equals("FINISHED") && "".equals(buttons(row(4))));
        assertEquals(app().getString(R.string.order_finish_confirmed), ShadowToast.getTextOfLatestToast());

        // The cancel dialog lists these reasons, so the test waits for them before tapping Cancel.
        await(() -> app().getConfigManager().getConfig().getCancelOrderReasonList() != null);
        row(1).btnCancel.performClick();
        await(() -> orders.getSupportFragmentManager().findFragmentByTag("mCancelOrderDialog") != null
                && ((BottomChoiceDialog) orders.getSupportFragmentManager().findFragmentByTag("mCancelOrderDialog")).getDialog() != null);
        BottomChoiceDialog reasons = (BottomChoiceDialog) orders.getSupportFragmentManager().findFragmentByTag("mCancelOrderDialog");
        // Picking the first reason cancels order 5003 with no further confirmation.
        tapRow((RecyclerView) reasons.getDialog().findViewById(R.id.recyclerViewItem), 0);
        await(() -> state(5003).equals("CANCELLED") && "".equals(buttons(row(1))));
        assertEquals(app().getString(R.string.order_canceled), ShadowToast.getTextOfLatestToast());

        // A tap on the row body opens the order detail. The complete button opens the completion
        // screen with order 5001 as a parcelable extra.
        row(0).lytRoot.performClick();
        assertEquals(OrderDetailActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        Intent[] started = new Intent[1];
        row(0).btnComplete.performClick();
        // The assignment inside the condition keeps the started intent for the checks after the
        // wait.
        await(() -> (started[0] = nextStartedActivity()) != null);
        assertEquals(CompleteOrderActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(5001L, ((Order) started[0].getParcelableExtra("order")).getId());
        row(5).btnPayEndMoney.performClick();
        await(() -> (started[0] = nextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), started[0].getComponent().getClassName());
        // fleet order 5005 awaits its truck
        row(2).btnConfirmTruckDepart.performClick();
        await(() -> orders.getSupportFragmentManager().findFragmentByTag("promptDialog") != null
                && ((PromptDialog) orders.getSupportFragmentManager().findFragmentByTag("promptDialog")).getDialog() != null);
        ((PromptDialog) orders.getSupportFragmentManager().findFragmentByTag("promptDialog")).getDialog()
                .findViewById(R.id.btnPositive).performClick();
        // Confirming departure moves 5005 to WAIT_GOODS_SEND, and the row then offers only the
        // delivered button.
        await(() -> state(5005).equals("WAIT_GOODS_SEND") && "btnProductDelivered".equals(buttons(row(2))));
    }
}
