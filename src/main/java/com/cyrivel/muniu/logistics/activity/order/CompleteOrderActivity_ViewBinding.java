/*
 * Binds CompleteOrderActivity's thirteen annotated view fields to views under the given source,
 * and routes clicks on the back icon and the submit button to finishActivity and completeOrder.
 * The activity binds right after setContentView, so the fields are set before onCreate reads the
 * order into them. Click listeners for the truck, gas card and bank card rows are not set here;
 * the activity adds them in onCreate according to the order's flags. unbind nulls every field and
 * detaches both listeners, and a second unbind throws.
 */
package com.cyrivel.muniu.logistics.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class CompleteOrderActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only while the binding is live; unbind clears it.
     */
    private CompleteOrderActivity target;

    private View backView;
    private View submitView;

    public CompleteOrderActivity_ViewBinding(final CompleteOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the given class, and the
        // quoted description names the field in the message.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.lytTruck = Utils.findRequiredViewAsType(source, R.id.lytTruck, "field 'lytTruck'", LinearLayout.class);
        target.txtSelectLabel = Utils.findRequiredViewAsType(source, R.id.txtSelectLabel, "field 'txtSelectLabel'", TextView.class);
        target.imgTruckArrows = Utils.findRequiredViewAsType(source, R.id.imgTruckArrows, "field 'imgTruckArrows'", ImageView.class);
        target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", TextView.class);
        target.txtPlateNumber = Utils.findRequiredViewAsType(source, R.id.txtPlateNumber, "field 'txtPlateNumber'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
        target.lytGasCard = Utils.findRequiredViewAsType(source, R.id.lytGasCard, "field 'lytGasCard'", LinearLayout.class);
        target.txtGasCardNo = Utils.findRequiredViewAsType(source, R.id.txtGasCardNo, "field 'txtGasCardNo'", TextView.class);
        target.lytBankCard = Utils.findRequiredViewAsType(source, R.id.lytBankCard, "field 'lytBankCard'", LinearLayout.class);
        target.txtBankCardNo = Utils.findRequiredViewAsType(source, R.id.txtBankCardNo, "field 'txtBankCardNo'", TextView.class);
        target.txtBankCardInfo = Utils.findRequiredViewAsType(source, R.id.txtBankCardInfo, "field 'txtBankCardInfo'", TextView.class);
        target.imgBankCardArrows = Utils.findRequiredViewAsType(source, R.id.imgBankCardArrows, "field 'imgBankCardArrows'", ImageView.class);
        // imgBack and btnSubmit have no fields on the activity, so their views are kept only so
        // unbind can detach the listeners.
        View view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'completeOrder'");
        submitView = view;
        // The debouncing listener drops repeat taps in quick succession, so one tap on submit
        // calls completeOrder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.completeOrder();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a repeated call fails on the check instead of touching the
        // activity again.
        CompleteOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.lytTruck = null;
        target.txtSelectLabel = null;
        target.imgTruckArrows = null;
        target.txtDriverName = null;
        target.txtPlateNumber = null;
        target.txtPhone = null;
        target.lytGasCard = null;
        target.txtGasCardNo = null;
        target.lytBankCard = null;
        target.txtBankCardNo = null;
        target.txtBankCardInfo = null;
        target.imgBankCardArrows = null;

        // Removing the listeners drops the activity references held by the anonymous listeners.
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
