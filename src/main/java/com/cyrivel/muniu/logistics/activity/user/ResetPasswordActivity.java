/*
 * Runs a two-step password reset for the phone number passed in the launch intent. In the first
 * step the user requests an SMS check code and enters it. In the second step the user enters a new
 * password. Clicks are forwarded to the presenter built in createPresenter, and the VerifyView
 * callbacks onCodeSent, onCodeChecked and onPasswordReset update the screen. onCodeChecked
 * replaces the check-code layout with the new-password layout, and the code saved by preCheckCode
 * is sent again with the new password. A Handler-driven countdown keeps the send button disabled
 * for 60 seconds after each send.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.contract.ResultView;
import com.cyrivel.muniu.logistics.contract.VerifyView;
import com.cyrivel.muniu.logistics.presenter.ResetPasswordPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ResetPasswordActivity extends BasePresenterActivity<ResultView> implements
        VerifyView {
    /**
     * Created in onCreate with the no-argument constructor, so it posts to the main thread's
     * looper and the countdown runnable can update views directly.
     */
    private Handler handler;
    // Counts the resend delay down once per second, then re-enables the send button.
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrementing before the check means a count of 60 first shows 59. The tick that
            // reaches 0 restores the button, so the wait is 60 one-second ticks.
            countdownSeconds--;
            if (countdownSeconds > 0) {
                btnSendCode.setText(String.format(getString(R.string.after_x_second_send_again),
                        countdownSeconds));
                handler.postDelayed(this, 1000L);
            } else {
                btnSendCode.setText(R.string.send_check_code_again);
                btnSendCode.setEnabled(true);
            }
        }
    };
    /**
     * Seconds left before another code may be requested. onCreate and every onCodeSent reset it to
     * 60.
     */
    private int countdownSeconds;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.lytCheckCode)
    LinearLayout lytCheckCode;
    @BindView(R.id.txtCheckCodeHint)
    TextView txtCheckCodeHint;
    @BindView(R.id.editCheckCode)
    EditText editCheckCode;
    @BindView(R.id.btnSendCode)
    Button btnSendCode;
    @BindView(R.id.btnNextStep)
    Button btnNextStep;
    @BindView(R.id.lytNewPassword)
    LinearLayout lytNewPassword;
    @BindView(R.id.editNewPassword)
    EditText editNewPassword;
    @BindView(R.id.imgPasswordClear)
    ImageView imgPasswordClear;
    @BindView(R.id.imgPasswordSwitch)
    ImageView imgPasswordSwitch;
    @BindView(R.id.btnComplete)
    Button btnComplete;
    /**
     * Read from the "phone" extra in onCreate. It fills the hint text and is passed to every
     * presenter call.
     */
    private String phone;
    /**
     * Trimmed code saved by preCheckCode. resetPassword sends this saved value, not the current
     * contents of the check-code field.
     */
    private String checkCode;

    /**
     * Puts the phone under the "phone" key, which is the key onCreate reads back.
     */
    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, ResetPasswordActivity.class);
        starter.putExtra("phone", phone);
        context.startActivity(starter);
    }

    @Override
    public void onCodeSent(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        countdownSeconds = 60;
        btnSendCode.setEnabled(false);
        btnSendCode.setText(String.format(getString(R.string.after_x_second_send_again),
                countdownSeconds));
        // Removing any pending tick before posting stops a repeated send from running two
        // countdowns at once, which would subtract two seconds per second.
        handler.removeCallbacks(countdownRunnable);
        handler.postDelayed(countdownRunnable, 1000L);
    }

    @Override
    public void onCodeChecked(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // Switches to the second step. After this the check-code views are gone and only the
        // new-password views can be used.
        txtTitle.setText(R.string.reset_login_password);
        lytCheckCode.setVisibility(View.GONE);
        lytNewPassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPasswordReset(String msg) {
        // The password changed, so the current login is dropped.
        accountManager.logout();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        } else {
            showToastRes(R.string.password_reset_please_login_again);
        }
    }

    @Override
    protected ResultView createPresenter() {
        // The activity passes itself as the view, so the presenter's results come back through
        // this class's VerifyView callbacks.
        return new ResetPasswordPresenter(application, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        // Must exist before any onCodeSent or onDestroy runs, because both use it without a null
        // check.
        handler = new Handler();
        countdownSeconds = 60;

        txtTitle.setText(R.string.security_check);
        txtCheckCodeHint.setText(String.format(getString(R.string.please_input_xx_sms_check_code),
                phone));
        // RxBinding emits the current text as soon as it subscribes, so Next starts disabled while
        // the field is empty. The button enables at 4 or more raw characters, so "123" keeps it
        // disabled.
        RxTextView.textChanges(editCheckCode).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(@NonNull CharSequence charSequence) {
                btnNextStep.setEnabled(charSequence.length() >= 4);
            }
        });
        editNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after trimming, so "  12345 " counts as 5 and keeps Complete
                // disabled. resetPassword still sends the untrimmed text. The clear icon appears
                // as soon as one non-space character is present.
                int length = s.toString().trim().length();
                if (length > 0) {
                    imgPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    imgPasswordClear.setVisibility(View.GONE);
                }
                btnComplete.setEnabled(length >= 6);
            }
        });
        // When the field regains focus, the clear-icon and Complete state are recomputed with the
        // same rule as afterTextChanged.
        editNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int length = editNewPassword.getText().toString().trim().length();
                    if (length > 0) {
                        imgPasswordClear.setVisibility(View.VISIBLE);
                    } else {
                        imgPasswordClear.setVisibility(View.GONE);
                    }
                    btnComplete.setEnabled(length >= 6);
                }
            }
        });
        // The field starts empty, so the clear icon is hidden until text arrives.
        imgPasswordClear.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending countdown tick so it cannot update the button after the activity is
        // destroyed.
        handler.removeCallbacks(countdownRunnable);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.btnSendCode)
    public void sendCode() {
        // No local guard is needed here, because the button stays disabled while the countdown is
        // running.
        presenter.sendCode(phone);
    }

    @OnClick(R.id.btnNextStep)
    public void preCheckCode() {
        checkCode = editCheckCode.getText().toString().trim();
        // Four spaces meet the length rule that enables Next, but they trim to empty, so this
        // check shows a toast instead of calling the presenter.
        if (TextUtils.isEmpty(checkCode)) {
            showToastRes(R.string.please_input_check_code_first);
            return;
        }
        presenter.preCheckCode(phone, checkCode);
    }

    @OnClick(R.id.imgPasswordClear)
    public void clearPassword() {
        editNewPassword.setText("");
    }

    @OnClick(R.id.imgPasswordSwitch)
    public void setPasswordVisibility() {
        // The switch icon's selected state records which mode is active. Selected means the
        // password is shown as plain text.
        if (imgPasswordSwitch.isSelected()) {
            imgPasswordSwitch.setSelected(false);
            editNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                    InputType.TYPE_CLASS_TEXT);
        } else {
            imgPasswordSwitch.setSelected(true);
            editNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Changing the input type moves the cursor, so it is placed back at the end of the text.
        editNewPassword.setSelection(editNewPassword.getText().length());
    }

    @OnClick(R.id.btnComplete)
    public void resetPassword() {
        presenter.resetPassword(phone, checkCode, editNewPassword.getText().toString());
    }
}
