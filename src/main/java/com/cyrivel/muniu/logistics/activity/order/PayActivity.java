/*
 * Shows a payment's amount and description, both passed in through the launching intent. When the
 * pay button is tapped, it asks for a password in a dialog and hands the payment id and password
 * to a WalletPayPresenterImpl. The presenter reports back through showPaySuccess, which notifies
 * the user, opens PaySuccessActivity and closes this screen.
 */
package com.cyrivel.muniu.logistics.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.PaySuccessActivity;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.contract.NoticeView;
import com.cyrivel.muniu.logistics.contract.PaymentView;
import com.cyrivel.muniu.logistics.presenter.WalletPayPresenterImpl;
import com.cyrivel.muniu.logistics.dialog.PasswordDialog;
import com.cyrivel.muniu.logistics.util.MoneyUtils;

public class PayActivity extends BasePresenterActivity<PaymentView> implements NoticeView {

    @BindView(R.id.btnPay)
    Button btnPay;
    private PasswordDialog passwordDialog;
    private String payDesc;
    private String payUuid;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.txtPayDesc)
    TextView txtPayDesc;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    private double payAmount = 0.0;

    /**
     * The extra keys written here must match the ones onCreate reads. A missing amount reads back
     * as 0.0.
     */
    public static void launch(Context context, String payUuid, double amount, String desc) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("uuid", payUuid);
        intent.putExtra("amount", amount);
        intent.putExtra("desc", desc);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        this.payUuid = getIntent().getStringExtra("uuid");
        this.payAmount = getIntent().getDoubleExtra("amount", 0.0d);
        this.payDesc = getIntent().getStringExtra("desc");
        this.txtTitle.setText(R.string.payment_detail);
        this.txtAmount.setText(MoneyUtils.format(this.payAmount));
        this.txtPayDesc.setText(this.payDesc);
        // payAmount is a double, so the confirm_pay_float_yuan format must use a floating-point
        // conversion, or String.format throws.
        this.btnPay.setText(String.format(getString(R.string.confirm_pay_float_yuan), this.payAmount));
    }

    @Override
    protected PaymentView createPresenter() {
        return new WalletPayPresenterImpl(this.application, this);
    }

    @OnClick(R.id.btnPay)
    public void pay() {
        // The dialog is created once and reused on later taps. The listener is set again on each
        // tap, replacing the previous one.
        if (this.passwordDialog == null) {
            this.passwordDialog = PasswordDialog.newInstance(getString(R.string.input_password));
        }
        // Once the password is entered, the payment is submitted with it
        this.passwordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordComplete(DialogFragment dialogFragment, String password) {
                // Dismissing with state loss allowed avoids an exception if the activity state was
                // already saved. The payment then runs with the entered password and the uuid from
                // the intent, which is null if that extra was absent.
                dialogFragment.dismissAllowingStateLoss();
                PayActivity.this.presenter.pay(PayActivity.this.payUuid, password);
            }
        });
        this.passwordDialog.show(this.fragmentManager, "mPasswordDialog");
    }

    @Override
    public void showPaySuccess(String message) {
        showToastOrRes(message, R.string.pay_success);
        // Finishing right after starting PaySuccessActivity removes this screen from the back
        // stack, so going back from the success screen does not return to the payment form.
        startActivity(new Intent(this, PaySuccessActivity.class));
        finish();
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }
}
