/*
 * Shows an order's first-payment summary and lets the user confirm or change the first payment
 * before paying. The Order and FirstMoney passed by start fill the screen, and the entry field is
 * editable only while the amount is not locked. Pressing pay either opens PayActivity directly or
 * sends the new amount to the presenter. The presenter's reply in onFirstMoney refreshes the
 * fields and then opens PayActivity, and a PayFinishEvent closes the screen.
 */
package com.cyrivel.muniu.logistics.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.contract.FirstMoneyView;
import com.cyrivel.muniu.logistics.contract.SummaryView;
import com.cyrivel.muniu.logistics.event.PayFinishEvent;
import com.cyrivel.muniu.logistics.presenter.FirstMoneyPresenter;
import com.cyrivel.muniu.logistics.util.MoneyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstMoneyActivity extends BasePresenterActivity<SummaryView> implements FirstMoneyView {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtOrderNo)
    TextView txtOrderNo;

    @BindView(R.id.txtFrontPlateNumber)
    TextView txtFrontPlateNumber;

    @BindView(R.id.txtBehindPlateNumber)
    TextView txtBehindPlateNumber;

    @BindView(R.id.txtGasCardNo)
    TextView txtGasCardNo;

    @BindView(R.id.txtBankCardNumber)
    TextView txtBankCardNumber;

    @BindView(R.id.txtBankCardInfo)
    TextView txtBankCardInfo;

    @BindView(R.id.txtOrderMoney)
    TextView txtOrderMoney;

    @BindView(R.id.txtMatchTruckCost)
    TextView txtMatchTruckCost;

    @BindView(R.id.txtTotalMoney)
    TextView txtTotalMoney;

    @BindView(R.id.editFirstMoney)
    EditText editFirstMoney;

    @BindView(R.id.txtFirstMoneyHint)
    TextView txtFirstMoneyHint;

    @BindView(R.id.txtFirstMoney)
    TextView txtFirstMoney;

    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.lytGasCard)
    LinearLayout lytGasCard;
    /**
     * Both come from the launch intent. firstMoney is replaced whenever the presenter reports
     * updated amounts, and pay reads the latest copy.
     */
    private Order order;
    private FirstMoney firstMoney;

    /**
     * Order and FirstMoney are passed as Parcelables, and onCreate reads them without null checks,
     * so both extras must be set.
     */
    public static void start(Context context, Order order, FirstMoney firstMoney) {
        Intent intent = new Intent(context, FirstMoneyActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("first_money", firstMoney);
        context.startActivity(intent);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_money);
        ButterKnife.bind(this);
        order = getIntent().getParcelableExtra("order");
        firstMoney = getIntent().getParcelableExtra("first_money");
        txtTitle.setText(R.string.confirm_first_money);
        txtOrderNo.setText(order.getUuid());
        txtFrontPlateNumber.setText(order.getFrontPlateNumber());
        txtBehindPlateNumber.setText(order.getBehindPlateNumber());
        txtGasCardNo.setText(order.getGasCardNumber());
        txtBankCardNumber.setText(order.getBankCardNumberStr());
        txtBankCardInfo.setText(order.getBankCardInfo());
        txtOrderMoney.setText(firstMoney.getOrderMoneyStr());
        txtMatchTruckCost.setText(firstMoney.getMatchTruckCostStr());
        txtTotalMoney.setText(firstMoney.getOrderPayMoneyStr());
        // A locked first payment is shown read-only; pay then skips the presenter and uses the
        // stored pay amount.
        editFirstMoney.setEnabled(!firstMoney.isFirstMoneyLock());
        editFirstMoney.setText(firstMoney.getFirstMoneyStr());
        // The gas card row is shown only when the allot truck type equals that exact literal; any
        // other value hides it.
        lytGasCard.setVisibility(order.getAllotTruckType().equals("指定车辆") ? View.VISIBLE : View.GONE);
        txtFirstMoneyHint.setText(
                firstMoney.isFirstMoneyLock() ? R.string.first_money_have_set_and_cant_change : R.string.you_can_modify_amount_of_first_money);
        txtFirstMoney.setText(firstMoney.getPayFirstMoneyStr());
        // The watcher is attached after the initial setText, so the first preview comes from
        // getPayFirstMoneyStr and only later edits are recomputed here.
        editFirstMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String firstMoneyStr = s.toString();
                // 0.0 is passed as the default for the parse. The preview is the typed amount plus
                // the match truck cost, so typing 500 with a cost of 50 shows the formatted value
                // of 550.
                double amount = MoneyUtils.parseDouble(firstMoneyStr, 0.0);
                double payFirstMoney = amount + FirstMoneyActivity.this.firstMoney.getMatchTruckCostD();
                txtFirstMoney.setText(MoneyUtils.format(payFirstMoney));
            }
        });
    }

    @Override
    protected SummaryView createPresenter() {
        return new FirstMoneyPresenter(application, this);
    }

    /**
     * Delivered on the main thread; closing here leaves this screen once payment completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayFinishEvent event) {
        finish();
    }

    @OnClick(R.id.btnPay)
    public void pay() {
        if (firstMoney.isFirstMoneyLock()) {
            PayActivity.launch(this, firstMoney.getPayUuid(), firstMoney.getPayFirstMoneyD(), getString(R.string.pay_first_money_amount));
        } else {
            String firstMoneyStr = editFirstMoney.getText().toString().trim();
            // Input is trimmed first, so a field holding only blanks counts as empty; that case
            // just focuses the field and shows a prompt.
            if (TextUtils.isEmpty(firstMoneyStr)) {
                editFirstMoney.requestFocus();
                showToastRes(R.string.please_input_first_money_amount_first);
            } else {
                double amount = MoneyUtils.parseDouble(firstMoneyStr, 0.0);
                // Sends the order id, the pay uuid and the parsed amount, then waits for
                // onFirstMoney before opening payment.
                presenter.setFirstMoneyAmount(order.getId(), this.firstMoney.getPayUuid(), amount);
            }
        }
    }

    @Override
    public void onFirstMoney(FirstMoney firstMoney) {
        // The new copy replaces the field before the views are filled, so pay and the text watcher
        // read the updated amounts.
        this.firstMoney = firstMoney;
        txtOrderMoney.setText(firstMoney.getOrderMoneyStr());
        txtMatchTruckCost.setText(this.firstMoney.getMatchTruckCostStr());
        txtTotalMoney.setText(this.firstMoney.getOrderPayMoneyStr());
        editFirstMoney.setEnabled(!this.firstMoney.isFirstMoneyLock());
        // This setText fires the watcher, which writes the typed amount plus the match cost into
        // txtFirstMoney. The next line then overwrites it with the presenter's pay amount, so the
        // user sees that value.
        editFirstMoney.setText(this.firstMoney.getFirstMoneyStr());
        txtFirstMoney.setText(this.firstMoney.getPayFirstMoneyStr());
        // Payment opens automatically after each presenter update, using the refreshed pay uuid
        // and amount.
        PayActivity.launch(this, this.firstMoney.getPayUuid(), this.firstMoney.getPayFirstMoneyD(), getString(R.string.pay_first_money_amount));
    }
}
