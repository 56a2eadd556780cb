/*
 * Connects TruckManageActivity's annotated fields to views found under the given source view. It
 * routes clicks on the plus icon, the manage text and the back icon to addTruck, manageTruck and
 * finishActivity. The activity binds right after setContentView, before it touches those fields.
 * unbind nulls the fields and detaches the three listeners, and a second unbind throws.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class TruckManageActivity_ViewBinding implements Unbinder {
    private TruckManageActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View imgRightMenuView;
    private View txtRightMenuView;
    private View backView;

    /**
     * Each required lookup throws if the id is absent or the view is not the expected class, and
     * the quoted description names the field or method in the message.
     */
    public TruckManageActivity_ViewBinding(final TruckManageActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.imgRightMenu, "field 'imgRightMenu' and method 'addTruck'");
        target.imgRightMenu = Utils.castView(view, R.id.imgRightMenu, "field 'imgRightMenu'", ImageView.class);
        imgRightMenuView = view;
        // The debouncing listener drops repeat taps in quick succession, so one tap calls addTruck
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addTruck();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtRightMenu, "field 'txtRightMenu' and method 'manageTruck'");
        target.txtRightMenu = Utils.castView(view, R.id.txtRightMenu, "field 'txtRightMenu'", TextView.class);
        txtRightMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.manageTruck();
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // imgBack has no field on the activity, so only its view is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a repeated call fails on the check above instead of clearing
        // the activity again.
        TruckManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.imgRightMenu = null;
        target.txtRightMenu = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        imgRightMenuView.setOnClickListener(null);
        imgRightMenuView = null;
        txtRightMenuView.setOnClickListener(null);
        txtRightMenuView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
