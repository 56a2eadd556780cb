/*
 * Wires a PaySuccessActivity to its layout: the title text view goes into txtTitle, and both the
 * back image and the confirm button call finishActivity with the clicked view. unbind nulls the
 * field, removes both listeners and throws if it is called a second time.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    /**
     * Both clickable views are held so unbind can clear exactly the listeners set here.
     */
    private View viewImgBack;
    private View viewBtnConfirm;

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishActivity(v);
            }
        });
        // The view variable is reused, but the previous view is already stored in viewImgBack, so
        // reassigning it loses nothing.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'finishActivity'");
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishActivity(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
