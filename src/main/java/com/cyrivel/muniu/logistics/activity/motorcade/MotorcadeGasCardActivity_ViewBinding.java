/*
 * Connects MotorcadeGasCardActivity to its layout. The constructor fills three view fields by id
 * and makes the back image call finishActivity. unbind clears them and the listener, and throws if
 * it runs twice.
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

public class MotorcadeGasCardActivity_ViewBinding implements Unbinder {
    private MotorcadeGasCardActivity target;
    private View backView;

    public MotorcadeGasCardActivity_ViewBinding(MotorcadeGasCardActivity activity, View view) {
        target = activity;

        activity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);

        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // Kept so unbind can remove the listener.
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
        MotorcadeGasCardActivity activity = target;
        // A null target means unbind already ran; target is cleared just below so the next call
        // hits this check.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.txtTitle = null;

        activity.swipeRefreshLayout = null;

        activity.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
