/*
 * Connects WalletActivity's title, balance texts, refresh layout and list to views found under a
 * root view, and sends clicks on the back view to finishActivity. unbind sets those fields to
 * null, clears the back listener, and throws if it is called a second time.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    /**
     * Kept so unbind can remove the listener. The back view has no field in the activity.
     */
    private View backView;

    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
        target.txtBalanceUseable = Utils.findRequiredViewAsType(source, R.id.txtBalanceUseable, "field 'txtBalanceUseable'", TextView.class);
        target.txtFreezeBalance = Utils.findRequiredViewAsType(source, R.id.txtFreezeBalance, "field 'txtFreezeBalance'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtTotal = null;
        target.txtBalanceUseable = null;
        target.txtFreezeBalance = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        // Removing the listener ends the back view's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
