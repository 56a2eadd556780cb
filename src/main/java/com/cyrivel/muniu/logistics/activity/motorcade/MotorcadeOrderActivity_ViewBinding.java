/*
 * Wires MotorcadeOrderActivity's three view fields and its back-button handler to views found
 * under the given root, and releases them in unbind. The constructor must run before the activity
 * touches those fields. unbind may run only once, and a second call throws.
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

public class MotorcadeOrderActivity_ViewBinding implements Unbinder {

    private MotorcadeOrderActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View imgBackView;

    public MotorcadeOrderActivity_ViewBinding(final MotorcadeOrderActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View view;

        // If the view is missing, this throws with the description naming the field or method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        imgBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps calls
        // finishActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.finishActivity();
            }
        });

    }

    @Override
    public void unbind() {
        final MotorcadeOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind fails the check above.
        this.target = null;

        target.txtTitle = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;

    }

}
