/*
 * Binds PayActivity's views from its layout with Butter Knife. Three text views and the pay button
 * are stored on the activity, the pay button calls pay and the back image calls finishActivity
 * through debounced listeners, and unbind clears all of this once.
 */
package com.cyrivel.muniu.logistics.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;
    /**
     * Kept so unbind can detach the listeners. The back image is held only here because
     * PayActivity has no field for it.
     */
    private View viewBtnPay;
    private View viewImgBack;

    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.txtPayDesc = Utils.findRequiredViewAsType(source, R.id.txtPayDesc, "field 'txtPayDesc'", TextView.class);
        // Looked up untyped first so the same view serves as both the Button field and the
        // listener reference.
        View view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'pay'");
        target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
        this.viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pay();
            }
        });
        View imgBackView = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        this.viewImgBack = imgBackView;
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.txtTitle = null;
            target.txtAmount = null;
            target.txtPayDesc = null;
            target.btnPay = null;
            this.viewBtnPay.setOnClickListener(null);
            this.viewBtnPay = null;
            this.viewImgBack.setOnClickListener(null);
            this.viewImgBack = null;
            return;
        }
        // Reached only on a second unbind, since the first sets target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
