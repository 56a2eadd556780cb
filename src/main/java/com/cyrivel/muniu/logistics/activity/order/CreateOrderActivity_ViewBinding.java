/*
 * Connects CreateOrderActivity's radio group field and back image to views found in the given
 * root, and undoes both on unbind. The back image gets a debounced click listener that calls
 * finishActivity.
 */
package com.cyrivel.muniu.logistics.activity.order;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
    private CreateOrderActivity target;

    private View imgBackView;

    public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
        this.target = target;

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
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
        CreateOrderActivity target = this.target;
        // A second unbind fails here, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;

        // Clearing the listener drops its reference to the activity, which it holds through the
        // captured target.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
