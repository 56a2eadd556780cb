package com.cyrivel.muniu.logistics.fragment.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cyrivel.muniu.logistics.AppTestCase;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterOrder;
import com.cyrivel.muniu.logistics.bean.Order;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The orders tab as the user reaches it from the main screen, and what its rows show. */
abstract class OrderTabCase extends AppTestCase {
    MyOrderFragment tab;

    /** Opens the orders tab of the main screen and returns its four lists, in tab order. */
    List<OrderFragment> openOrdersTab() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.lytMyOrder).performClick();
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyOrderFragment && f.isVisible()) tab = (MyOrderFragment) f;
            }
            return tab != null && tab.getChildFragmentManager().getFragments().size() == 4;
        });
        List<OrderFragment> pages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            pages.add((OrderFragment) tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i));
        }
        return pages;
    }

    /** Taps the tab's title, as the user does to see that list. */
    void select(int position) {
        tab.tabLayout.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<Long> ids(OrderFragment page) {
        List<Long> ids = new ArrayList<>();
        for (Order o : ((AdapterOrder) page.recyclerView.getAdapter()).getData()) ids.add(o.getId());
        return ids;
    }

    /** The buttons a row shows, by their labels' ids in the layout. */
    static String buttons(AdapterOrder.ViewHolder row) {
        if (row.lytHandle.getVisibility() != View.VISIBLE) return "";
        StringBuilder s = new StringBuilder();
        View[] all = {row.btnCancel, row.btnComplete, row.btnPayFirstMoney, row.btnPayEndMoney, row.btnConfirmTruckDepart,
                row.btnProductDelivered, row.btnProductArrived, row.btnFinished};
        for (View b : all) if (b.getVisibility() == View.VISIBLE) s.append(s.length() == 0 ? "" : " ").append(b.getResources().getResourceEntryName(b.getId()));
        return s.toString();
    }


    static void pull(SwipeRefreshLayout layout) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }
}
