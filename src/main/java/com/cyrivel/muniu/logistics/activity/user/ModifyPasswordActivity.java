/*
 * Lets a logged-in user change their password. onCreate combines the two fields' text streams so
 * submit is enabled only when the original password is non-empty and the new one has at least six
 * characters. submitNewPassword checks those rules again, also rejects a new password equal to the
 * old one, and only then calls the presenter. The presenter's onPasswordModified callback logs the
 * user out and shows a message. Other controls open the reset-password screen for the current
 * account or toggle the new password's visibility.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.contract.CredentialView;
import com.cyrivel.muniu.logistics.contract.MessageTextView;
import com.cyrivel.muniu.logistics.presenter.ModifyPasswordPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public class ModifyPasswordActivity extends BasePresenterActivity<CredentialView> implements MessageTextView {

    @BindView(R.id.editOriginalPassword)
    EditText editOriginalPassword;
    @BindView(R.id.editNewPassword)
    EditText editNewPassword;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.imgVisibilitySwitch)
    ImageView imgVisibilitySwitch;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        txtTitle.setText(R.string.modify_login_password);
        // combineLatest emits only after both fields have emitted; textChanges emits the current
        // text on subscribe, so the button state is set at once. Original "a" with new "12345"
        // gives false; new "123456" gives true.
        Observable.combineLatest(RxTextView.textChanges(editOriginalPassword), RxTextView.textChanges(editNewPassword), new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence originalPassword, @NonNull CharSequence newPassword) {
                return originalPassword.length() > 0 && newPassword.length() >= 6;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean enabled) {
                btnSubmit.setEnabled(enabled);
            }
        });
    }

    @Override
    protected CredentialView createPresenter() {
        return new ModifyPasswordPresenter(application, this);
    }

    @OnClick(R.id.txtResetPassword)
    public void resetPassword() {
        // Passes the logged-in user's account on, and closes this screen so Back does not return
        // to it.
        ResetPasswordActivity.start(this, accountManager.getCurrentUser().getAccount());
        finish();
    }

    /**
     * Runs the same checks as the button rule plus an equality check. Original "abc123" with new
     * "abc123" shows the same-password toast and sends nothing. Only the path that reaches the
     * presenter returns early; every other path falls through to one toast.
     */
    @OnClick(R.id.btnSubmit)
    public void submitNewPassword() {
        String originalPassword = this.editOriginalPassword.getText().toString();
        int resId;
        if (TextUtils.isEmpty(originalPassword)) {
            resId = R.string.please_input_original_password_first;
        } else {
            String newPassword = this.editNewPassword.getText().toString();
            if (newPassword.length() < 6) {
                resId = R.string.password_length_cant_less_than_six;
            } else {
                if (!TextUtils.equals(originalPassword, newPassword)) {
                    presenter.modifyPassword(originalPassword, newPassword);
                    return;
                }
                resId = R.string.new_password_is_the_same_with_original_password;
            }
        }
        showToastRes(resId);
    }

    @OnClick(R.id.imgVisibilitySwitch)
    public void switchPasswordVisibility() {
        int inputType;
        // The icon's selected state records whether the password is shown, and each click flips
        // both the icon and the input type.
        if (imgVisibilitySwitch.isSelected()) {
            imgVisibilitySwitch.setSelected(false);
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        } else {
            imgVisibilitySwitch.setSelected(true);
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        }
        // Only the new-password field is toggled; the original field keeps the input type set
        // elsewhere.
        editNewPassword.setInputType(inputType);
        // Moves the caret to the end of the text after the input type changes.
        editNewPassword.setSelection(editNewPassword.getText().length());
    }

    /**
     * The logout happens before any toast, whatever the message; a non-empty presenter message
     * replaces the default one.
     */
    @Override
    public void onPasswordModified(String msg) {
        accountManager.logout();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        } else {
            showToastRes(R.string.password_modified_please_login_again);
        }
    }
}
