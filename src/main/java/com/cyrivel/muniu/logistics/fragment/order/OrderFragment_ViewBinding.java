/*
 * Puts OrderFragment's SwipeRefreshLayout and RecyclerView, found by id in the inflated layout,
 * into its fields. unbind later sets them back to null along with the stored target.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

/**
 * Binds the two views of OrderFragment. unbind may run only once.
 */
public class OrderFragment_ViewBinding implements Unbinder {

    private OrderFragment target;

    /**
     * Each lookup throws if its id is missing from source or the view is not of the expected
     * class.
     */
    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // The stored target doubles as a flag: clearing it before the fields is what makes a
        // repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
