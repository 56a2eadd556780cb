/*
 * Fills FirstMoneyActivity's view fields from the given root and wires the pay button and back
 * image to pay and finishActivity. unbind nulls every field and listener it set. The fields must
 * be bound before onCreate touches them, and the activity does this through ButterKnife.bind right
 * after setContentView.
 */
package com.cyrivel.muniu.logistics.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class FirstMoneyActivity_ViewBinding implements Unbinder {
    private FirstMoneyActivity target;

    private View btnPayView;
    private View imgBackView;

    public FirstMoneyActivity_ViewBinding(final FirstMoneyActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the description string, which appears in the error raised
        // when the id is missing or the view has another type.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txtOrderNo, "field 'txtOrderNo'", TextView.class);
        target.txtFrontPlateNumber = Utils.findRequiredViewAsType(source, R.id.txtFrontPlateNumber, "field 'txtFrontPlateNumber'", TextView.class);
        target.txtBehindPlateNumber =
                Utils.findRequiredViewAsType(source, R.id.txtBehindPlateNumber, "field 'txtBehindPlateNumber'", TextView.class);
        target.txtGasCardNo = Utils.findRequiredViewAsType(source, R.id.txtGasCardNo, "field 'txtGasCardNo'", TextView.class);
        target.txtBankCardNumber = Utils.findRequiredViewAsType(source, R.id.txtBankCardNumber, "field 'txtBankCardNumber'", TextView.class);
        target.txtBankCardInfo = Utils.findRequiredViewAsType(source, R.id.txtBankCardInfo, "field 'txtBankCardInfo'", TextView.class);
        target.txtOrderMoney = Utils.findRequiredViewAsType(source, R.id.txtOrderMoney, "field 'txtOrderMoney'", TextView.class);
        target.txtMatchTruckCost = Utils.findRequiredViewAsType(source, R.id.txtMatchTruckCost, "field 'txtMatchTruckCost'", TextView.class);
        target.txtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txtTotalMoney, "field 'txtTotalMoney'", TextView.class);
        target.editFirstMoney = Utils.findRequiredViewAsType(source, R.id.editFirstMoney, "field 'editFirstMoney'", EditText.class);
        target.txtFirstMoneyHint = Utils.findRequiredViewAsType(source, R.id.txtFirstMoneyHint, "field 'txtFirstMoneyHint'", TextView.class);
        target.txtFirstMoney = Utils.findRequiredViewAsType(source, R.id.txtFirstMoney, "field 'txtFirstMoney'", TextView.class);
        // btnPay is both a field and a click target, so the view is found once, cast for the
        // field, and kept in btnPayView for its listener.
        View view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'pay'");
        target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
        btnPayView = view;
        // The debounced listener calls pay, which sends a request when the amount is unlocked, so
        // taps within the debounce window do not each trigger pay.
        btnPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
        target.lytGasCard = Utils.findRequiredViewAsType(source, R.id.lytGasCard, "field 'lytGasCard'", LinearLayout.class);
        // The back image has no field, so only the listener view is kept for unbind.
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
        FirstMoneyActivity target = this.target;
        // target doubles as the bound flag: it is null only after a previous unbind, which makes a
        // second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released once the binding is cleared.
        target.txtTitle = null;
        target.txtOrderNo = null;
        target.txtFrontPlateNumber = null;
        target.txtBehindPlateNumber = null;
        target.txtGasCardNo = null;
        target.txtBankCardNumber = null;
        target.txtBankCardInfo = null;
        target.txtOrderMoney = null;
        target.txtMatchTruckCost = null;
        target.txtTotalMoney = null;
        target.editFirstMoney = null;
        target.txtFirstMoneyHint = null;
        target.txtFirstMoney = null;
        target.btnPay = null;
        target.lytGasCard = null;

        // Removing both listeners breaks the links from the views back to the activity through the
        // captured target.
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
