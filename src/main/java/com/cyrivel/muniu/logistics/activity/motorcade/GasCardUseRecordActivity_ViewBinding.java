/*
 * Connects GasCardUseRecordActivity to its layout. The constructor fills the activity's four view
 * fields by id and makes the back image call finishActivity. unbind clears the fields and the
 * listener, and throws if it is called a second time.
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

public class GasCardUseRecordActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private GasCardUseRecordActivity target;
    private View backView;

    public GasCardUseRecordActivity_ViewBinding(GasCardUseRecordActivity activity, View view) {
        target = activity;

        // A missing id or a wrong view type makes this lookup throw, with the field named in the
        // message.
        activity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);

        activity.txtCardNumber = Utils.findRequiredViewAsType(view, R.id.txtCardNumber, "field 'txtCardNumber'", TextView.class);

        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        backView = Utils.findRequiredView(view, R.id.imgBack, "method 'finishActivity'");

        // Debounced, so rapid repeat taps on back are dropped.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        GasCardUseRecordActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call fails the check above.
        target = null;

        activity.txtTitle = null;

        activity.txtCardNumber = null;

        activity.swipeRefreshLayout = null;

        activity.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
