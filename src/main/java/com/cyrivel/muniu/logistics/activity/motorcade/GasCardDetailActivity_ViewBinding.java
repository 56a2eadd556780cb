/*
 * Connects GasCardDetailActivity to the views of its layout. The constructor looks up seven views
 * by id, stores them in the activity's fields and makes the back image call finishActivity. unbind
 * reverses this once: it clears the fields and the click listener so the activity no longer holds
 * views, and a second call throws.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class GasCardDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind treats null here as a repeated call.
     */
    private GasCardDetailActivity target;
    private View backView;

    public GasCardDetailActivity_ViewBinding(GasCardDetailActivity activity, View view) {
        target = activity;

        // Each required lookup throws, naming the field, when the id is absent or the view has
        // another type, so the layout and the fields must stay in step.
        activity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);

        activity.txtTotal = Utils.findRequiredViewAsType(view, R.id.txtTotal, "field 'txtTotal'", TextView.class);

        activity.txtUseable = Utils.findRequiredViewAsType(view, R.id.txtUseable, "field 'txtUseable'", TextView.class);

        activity.txtUnCreditLoad = Utils.findRequiredViewAsType(view, R.id.txtUnCreditLoad, "field 'txtUnCreditLoad'", TextView.class);

        activity.txtSyncTime = Utils.findRequiredViewAsType(view, R.id.txtSyncTime, "field 'txtSyncTime'", TextView.class);

        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // Kept in a field so unbind can remove the listener again.
        backView = Utils.findRequiredView(view, R.id.imgBack, "method 'finishActivity'");

        // The debouncing listener drops rapid repeat taps.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        GasCardDetailActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.txtTitle = null;

        activity.txtTotal = null;

        activity.txtUseable = null;

        activity.txtUnCreditLoad = null;

        activity.txtSyncTime = null;

        activity.swipeRefreshLayout = null;

        activity.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
