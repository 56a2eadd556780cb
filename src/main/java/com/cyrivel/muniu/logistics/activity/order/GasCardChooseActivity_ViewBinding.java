/*
 * Binds GasCardChooseActivity's title, swipe layout and list to views in the given root, and wires
 * the back image to finishActivity with a debounced listener. unbind reverses all of it.
 */
package com.cyrivel.muniu.logistics.activity.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class GasCardChooseActivity_ViewBinding implements Unbinder {
    private GasCardChooseActivity target;

    private View imgBackView;

    public GasCardChooseActivity_ViewBinding(final GasCardChooseActivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, fails here with an error naming the field from
        // the description string.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        imgBackView = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        GasCardChooseActivity target = this.target;
        // Nulling target marks the binding as cleared, so a repeated unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        // Dropping the listener removes the back view's hold on the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
