/*
 * Exercises the truck list screen under Robolectric against the backend that AppTestCase exposes,
 * covering paging with load-more, swipe-to-delete and the choosing mode opened from order
 * completion. openFromFleetTab logs in as user 1001, clicks through the main screen's fleet tab,
 * launches the list with the intent that click started, and waits until the first ten rows are
 * loaded. The tests then read the loaded rows and the adapter mode through rows. After each click
 * that posts work, the main looper is idled so started activities and dialogs exist before they
 * are asserted on.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.activity.order.CompleteOrderActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterMotorcadeTruck;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.util.GsonHolder;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TruckListTest extends AppTestCase {

    /**
     * Casts the list's RecyclerView adapter to AdapterMotorcadeTruck so tests can read its items
     * and mode; any other adapter would make the cast throw ClassCastException.
     */
    static AdapterMotorcadeTruck rows(TruckManageActivity list) {
        return (AdapterMotorcadeTruck) list.recyclerView.getAdapter();
    }

    /** Opens the truck list from the Fleet tab of the main screen and waits for page 1. */
    private TruckManageActivity openFromFleetTab() {
        login(1001);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.lytMotorcade).performClick();
        // Idling runs what the tab click posted, so the fleet page's truck row exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.lytMotorcadeTruck).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // nextStartedActivity takes the intent the row click started, so the list gets the same
        // extras the app would give it.
        TruckManageActivity list = launch(TruckManageActivity.class, nextStartedActivity());
        // Advancing the looper clock by 100 ms lets delayed posts such as the first page request
        // run; await then polls until page one holds 10 rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> rows(list).getData().size() == 10);
        return list;
    }

    @Test
    public void fleetTabListsTrucksPagedWithLoadMore() {
        TruckManageActivity list = openFromFleetTab();
        assertEquals("沪A10012", rows(list).getItem(0).getFrontPlateNumber());
        // Position 10 is one past the first page, which triggers load-more; the second page adds 2
        // rows for 12 in all, ending with 沪A10001.
        list.recyclerView.scrollToPosition(10);
        await(() -> rows(list).getData().size() == 12);
        assertEquals("沪A10001", rows(list).getItem(11).getFrontPlateNumber());
        assertEquals("Li Ming 13700000301", rows(list).getItem(11).getDriverInfo());
    }

    @Test
    public void swipedRowIsDeletedAfterThePrompt() {
        TruckManageActivity list = openFromFleetTab();
        // findViewHolderForAdapterPosition returns only laid-out rows, so row 1 must be on screen
        // after the first page loads.
        AdapterMotorcadeTruck.ViewHolder row = (AdapterMotorcadeTruck.ViewHolder) list.recyclerView.findViewHolderForAdapterPosition(1);
        // Opening without animation makes the delete button clickable at once.
        row.swipeLayout.open(false);
        row.btnDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is found by its fragment tag, and its positive button sends the delete.
        DialogFragment prompt = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("deleteDialog");
        prompt.getDialog().findViewById(R.id.btnPositive).performClick();
        // The list drops from 10 to 9 rows, truck 311 is gone from the backend, and 沪A10010 moves
        // up to row 1 while row 0 is unchanged.
        await(() -> rows(list).getData().size() == 9);
        assertNull(backend.find("fleet_trucks", "ft_sid", 311));
        assertEquals(list.getString(R.string.truck_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals("沪A10012", rows(list).getItem(0).getFrontPlateNumber());
        assertEquals("沪A10010", rows(list).getItem(1).getFrontPlateNumber());
    }

    @Test
    public void chooseModeFromOrderCompletionReturnsTheTappedTruck() {
        login(1001);
        // The seed order is deep-copied before edit_truck is added, so the stored order is not
        // changed; the flag reaches the screen through the Order parsed with the shared Gson.
        JsonObject seed = backend.find("orders", "o_sid", 5001).deepCopy();
        seed.addProperty("edit_truck", true);
        Order order = GsonHolder.getGson().fromJson(seed, Order.class);
        CompleteOrderActivity complete = launch(CompleteOrderActivity.class,
                new Intent(app(), CompleteOrderActivity.class).putExtra("order", order));
        complete.findViewById(R.id.lytTruck).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent choose = nextStartedActivity();
        // The completion screen starts the list with type 2, the choosing mode; getIntExtra gives
        // 0 when the extra is missing.
        assertEquals(2, choose.getIntExtra("type", 0));
        TruckManageActivity list = launch(TruckManageActivity.class, choose);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> rows(list).getData().size() == 10);
        // "Manage" switches the rows to manage mode; the back arrow then returns to choosing.
        list.txtRightMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(list).getMode());
        // In manage mode reached from choosing, back must restore mode 2 and the choose title
        // instead of finishing the activity.
        list.findViewById(R.id.imgBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(list).getMode());
        assertEquals(list.getString(R.string.truck_choose), list.txtTitle.getText().toString());
        assertFalse(list.isFinishing());

        ((AdapterMotorcadeTruck.ViewHolder) list.recyclerView.findViewHolderForAdapterPosition(2)).swipeLayout.getSurfaceView().performClick();
        // In choosing mode, tapping a row's surface finishes the list with result code 107 and the
        // tapped truck as the Parcelable extra "truck", here id 310 from row 2.
        assertTrue(list.isFinishing());
        assertEquals(107, shadowOf(list).getResultCode());
        MotorcadeTruck truck = shadowOf(list).getResultIntent().getParcelableExtra("truck");
        assertEquals(310, truck.getId());
        // receiveResult delivers that result to the completion screen as if the list had returned,
        // and the screen fills the plate and phone fields from the chosen truck.
        shadowOf(complete).receiveResult(choose, 107, shadowOf(list).getResultIntent());
        assertEquals("沪A10010", ((TextView) complete.findViewById(R.id.txtPlateNumber)).getText().toString());
        assertEquals("13700000310", ((TextView) complete.findViewById(R.id.txtPhone)).getText().toString());
    }
}
