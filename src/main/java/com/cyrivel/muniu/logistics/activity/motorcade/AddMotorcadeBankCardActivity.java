/*
 * Collects the account holder's name, card number, ID card number and bank for the motorcade,
 * checks each one is filled in and passes them to the presenter. The name and ID are prefilled
 * from the signed-in motorcade's captain data. The card and ID fields pass through
 * TextInputFormatter, and spaces are removed from both before submission. The bank is picked in a
 * bottom dialog from the configured supported-bank list, which records the bank's identity for
 * submission and shows its name.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.Bank;
import com.cyrivel.muniu.logistics.bean.Motorcade;
import com.cyrivel.muniu.logistics.contract.ItemChangeView;
import com.cyrivel.muniu.logistics.contract.RegisterView;
import com.cyrivel.muniu.logistics.presenter.BankCardPresenterImpl;
import com.cyrivel.muniu.logistics.dialog2.BottomChoiceDialog;
import com.cyrivel.muniu.logistics.util.TextInputFormatter;

/**
 * Form for binding a bank card to the motorcade. The presenter reports the result through
 * onBankCardBound.
 */
public class AddMotorcadeBankCardActivity extends BasePresenterActivity<RegisterView> implements ItemChangeView {

    @BindView(R.id.txtTitle)
    TextView			txtTitle;
    @BindView(R.id.editName)
    EditText			editName;
    @BindView(R.id.editIDCardNo)
    EditText			editIDCardNo;
    @BindView(R.id.editCardNo)
    EditText			editCardNo;
    @BindView(R.id.txtBank)
    TextView			txtBank;

    /**
     * Created on first use and reused after that, so the list and click handler are set up once.
     */
    private BottomChoiceDialog  bankDialog;
    /**
     * Empty until a bank is chosen, and bindBankCard refuses to submit while it is.
     */
    private String				selectedBankId;

    @Override
    protected RegisterView createPresenter() {
        return new BankCardPresenterImpl(application, this);
    }

    @Override
    public void onBankCardBound(long itemId, String msg) {
        showToastOrRes(msg, R.string.bank_card_bound);
        finish();
    }

    @OnClick(R.id.btnBind)
    public void bindBankCard() {
        // The name is only trimmed at its ends, while the card and ID numbers lose every space,
        // e.g. "6222 0000 1234" becomes "622200001234".
        String name = editName.getText().toString().trim();
        String cardNo = editCardNo.getText().toString().replace(" ", "");
        String idCardNo = editIDCardNo.getText().toString().replace(" ", "");
        // Checks run in screen order and stop at the first empty field, focusing it so the user
        // lands there. The bank has no focusable field, so for it only a toast shows.
        if (TextUtils.isEmpty(name)) {
            showToastRes(R.string.please_input_open_account_person_first);
            editName.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            showToastRes(R.string.please_input_bank_card_no_first);
            editCardNo.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(idCardNo)) {
            showToastRes(R.string.please_input_bank_card_owner_ID_card_no);
            editIDCardNo.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(selectedBankId)) {
            showToastRes(R.string.please_choose_open_account_bank_first);
            return;
        }
        presenter.bindBankCard(name, cardNo, idCardNo, selectedBankId);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_motorcade_bank_card);

        ButterKnife.bind(this);

        txtTitle.setText(R.string.add_bank_card);

        new TextInputFormatter(editCardNo, 23).setFormatType(TextInputFormatter.InputFormatType.bankCardNumberType);
        new TextInputFormatter(editIDCardNo, 21).setFormatType(TextInputFormatter.InputFormatType.IDCardNumberType);

        // The prefill reads the motorcade from accountManager, and the user can still edit both
        // fields before binding.
        Motorcade motorcade = accountManager.getMotorcade();
        editName.setText(motorcade.getMotorcadeInfo().getCaptainName());
        editIDCardNo.setText(motorcade.getMotorcadeInfo().getCaptainIDCardNo());
    }

    @OnClick(R.id.lytBank)
    public void selectBank() {
        if (bankDialog == null) {
            bankDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.select_bank), dataManager.getConfig().getSupportBankList());
            bankDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(DialogFragment dialog, int position) {
                    dialog.dismiss();
                    // The position indexes the list read again from config here, the same source
                    // the dialog was built from.
                    Bank bank = dataManager.getConfig().getSupportBankList().get(position);

                    selectedBankId = bank.getIdentity();
                    txtBank.setText(bank.getName());
                }
            });
        }

        bankDialog.show(fragmentManager, "mBankDialog");
    }
}
