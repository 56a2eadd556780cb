/*
 * Exercises the orders tab through OrderTabCase: each test logs in as user 1001, opens the tab's
 * four OrderFragment pages, selects tabs so their lists load, and reads the lists back through
 * ids, buttons and row. Paging is driven through the adapter's footer row, the position just past
 * the data, and refresh through pull, which calls the layout's refresh listener directly. Two
 * tests change the backend's orders between loads to reach an empty list and a failing page.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterOrder;
import com.cyrivel.muniu.logistics.bean.Order;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonPrimitive;

import org.junit.Test;

/** My orders on the orders tab: the four lists by status, refresh, load more, the empty state and each row's buttons. */
public class OrderListTest extends OrderTabCase {

    @Test
    public void eachTabListsItsOrdersAndTheAllTabLoadsMore() {
        login(1001);
        List<OrderFragment> pages = openOrdersTab();
        // Walking from tab 3 down to 0 shows every page once, so each asks for its first page, and
        // leaves the all tab selected.
        for (int i = 3; i >= 0; i--) select(i);
        await(() -> ids(pages.get(0)).size() == 10 && ids(pages.get(1)).size() == 2 && ids(pages.get(2)).size() == 2
                && ids(pages.get(3)).size() == 2);
        // The first page ends with 5013, so 5010 to 5012 only arrive with the second page.
        assertEquals(List.of(5001L, 5002L, 5003L, 5004L, 5005L, 5006L, 5007L, 5008L, 5009L, 5013L), ids(pages.get(0)));
        assertEquals(List.of(5010L, 5011L), ids(pages.get(1)));
        assertEquals(List.of(5003L, 5004L), ids(pages.get(2)));
        assertEquals(List.of(5008L, 5013L), ids(pages.get(3)));

        // scrolling to the end of the first page asks for the second; the end of that one asks for nothing more
        row(pages.get(0).recyclerView, 10);
        await(() -> ids(pages.get(0)).size() == 13);
        assertEquals(List.of(5010L, 5011L, 5012L), ids(pages.get(0)).subList(10, 13));
        row(pages.get(0).recyclerView, 13);
        assertEquals(13, ids(pages.get(0)).size());
    }

    @Test
    public void eachRowShowsTheButtonsItsStateAllows() {
        login(1001);
        List<OrderFragment> pages = openOrdersTab();
        await(() -> ids(pages.get(0)).size() == 10);
        // Each entry lists visible button ids, space-separated, in the order of the buttons
        // helper's array, for rows 0 to 9.
        String[] expected = {"btnCancel btnComplete", "btnCancel btnComplete", "btnCancel btnPayFirstMoney", "btnCancel btnPayFirstMoney",
                "btnConfirmTruckDepart", "btnProductDelivered", "btnProductArrived", "btnPayEndMoney", "btnFinished", "btnPayEndMoney"};
        for (int i = 0; i < expected.length; i++) {
            AdapterOrder.ViewHolder row = (AdapterOrder.ViewHolder) row(pages.get(0).recyclerView, i);
            assertEquals("row " + i, expected[i], buttons(row));
        }
        AdapterOrder.ViewHolder fleet = (AdapterOrder.ViewHolder) row(pages.get(0).recyclerView, 0);
        assertEquals("MN202512200001", fleet.txtOrderNumber.getText().toString());
        assertEquals("Sample Fleet", fleet.txtMotorcade.getText().toString());
        AdapterOrder.ViewHolder driver = (AdapterOrder.ViewHolder) row(pages.get(0).recyclerView, 1);
        // Unlike row 0, row 1 hides its motorcade label altogether.
        assertEquals(View.GONE, driver.txtMotorcade.getVisibility());
        // the finished orders offer nothing
        select(1);
        await(() -> ids(pages.get(1)).size() == 2);
        AdapterOrder.ViewHolder finished = (AdapterOrder.ViewHolder) row(pages.get(1).recyclerView, 0);
        assertEquals("Finished", finished.txtStatus.getText().toString());
        assertEquals("", buttons(finished));
    }

    @Test
    public void aPullRefreshesTheListAndAnEmptyListShowsTheEmptyState() throws Exception {
        login(1001);
        List<OrderFragment> pages = openOrdersTab();
        select(1);
        select(2);
        await(() -> ids(pages.get(1)).size() == 2 && ids(pages.get(2)).size() == 2);
        // both orders awaiting the first payment are finished elsewhere
        backend.find("orders", "o_sid", 5003).addProperty("_state", "FINISHED");
        backend.find("orders", "o_sid", 5004).addProperty("_state", "FINISHED");
        pull(pages.get(1).swipeRefreshLayout);
        pull(pages.get(2).swipeRefreshLayout);
        // Waiting for the spinner to stop makes sure tab 2's refresh has finished before its rows
        // are read.
        await(() -> ids(pages.get(1)).size() == 4 && ids(pages.get(2)).isEmpty() && !pages.get(2).swipeRefreshLayout.isRefreshing());
        // An empty list gives one row at position 0, the adapter's frame, whose first child is the
        // empty view.
        View empty = ((ViewGroup) row(pages.get(2).recyclerView, 0).itemView).getChildAt(0);
        assertEquals(app().getString(R.string.no_data), ((TextView) empty).getText().toString());
    }

    @Test
    public void aFailedPageStopsTheSpinnerOrOffersARetry() throws Exception {
        login(1001);
        List<OrderFragment> pages = openOrdersTab();
        OrderFragment all = pages.get(0);
        await(() -> ids(all).size() == 10);
        // the server fails on every list while an entry in its orders is broken
        backend.array("orders").add(new JsonPrimitive("broken"));
        pull(all.swipeRefreshLayout);
        await(() -> !all.swipeRefreshLayout.isRefreshing());
        // A failed refresh leaves the ten loaded orders in place.
        assertEquals(10, ids(all).size());
        // The footer at position 10 shows the adapter's failure label once the page request fails.
        await(() -> "加载失败，点击重试".equals(((TextView) row(all.recyclerView, 10).itemView).getText().toString()));
        assertEquals(10, ids(all).size());

        backend.array("orders").remove(backend.array("orders").size() - 1);
        // Tapping the failed footer resets its state, so binding it again on the next line asks
        // for the page once more, this time bringing 13 orders.
        row(all.recyclerView, 10).itemView.performClick();
        row(all.recyclerView, 10);
        await(() -> ids(all).size() == 13);
    }
}
