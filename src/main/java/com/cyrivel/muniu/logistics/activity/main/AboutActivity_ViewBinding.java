/*
 * Connects AboutActivity's title and version text views and sends back-button clicks to
 * finishActivity through a debouncing listener; unbind reverses all of it.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AboutActivity_ViewBinding implements Unbinder {

    private AboutActivity target;
    private View imgBackView;

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtVersionName = Utils.findRequiredViewAsType(source, R.id.txtVersionName, "field 'txtVersionName'", TextView.class);

        View view;
        // The view is kept in a field so unbind can detach the click listener later.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtVersionName = null;

        // Removing the listener drops its reference to the activity along with the stored view.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
