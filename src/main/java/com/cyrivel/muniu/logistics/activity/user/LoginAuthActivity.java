/*
 * Runs the SMS-code login check for a phone number passed in through the launching intent.
 * onCreate binds the views, asks the presenter to send a code straight away and enables submit
 * once six characters are typed. The presenter calls back onCodeSent, which starts a 60-second
 * resend countdown on the send button; countdownTask reposts itself through the shared Handler
 * once a second. Submitting passes the trimmed code to the presenter, and onLoginVerified saves
 * the phone, opens MainActivity, posts a RefreshEvent and closes this screen.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.contract.ContactView;
import com.cyrivel.muniu.logistics.contract.ShareView;
import com.cyrivel.muniu.logistics.event.RefreshEvent;
import com.cyrivel.muniu.logistics.presenter.VerifyLoginPresenter;
import com.cyrivel.muniu.logistics.util.PreferencesHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

// 登录验证页面
public class LoginAuthActivity extends BasePresenterActivity<ContactView> implements ShareView {

    /**
     * Extra key shared by newIntent() and onCreate(); both must use the same key or phone arrives
     * as null.
     */
    private static final String ARG_PHONE = "arg_phone";
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.txtCheckCodeHint)
    TextView txtCheckCodeHint;
    @BindView(R.id.btnSendCode)
    Button btnSendCode;
    @BindView(R.id.editCheckCode)
    EditText editCheckCode;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Read once in onCreate; sent with every code request and saved as the last login account
     * after verification.
     */
    private String phone;
    /**
     * Created in onCreate on the main thread, so countdownTask runs there and may update the
     * button; onCodeSent and onDestroy both assume it already exists.
     */
    private Handler handler;
    /**
     * Seconds left before a resend is allowed; onCodeSent sets it to 60 and each tick lowers it by
     * one.
     */
    private int countdownSeconds;
    /**
     * Each tick decrements first, then either shows the remaining seconds and reposts itself one
     * second later, or at zero restores the resend label and re-enables the button. Starting from
     * 60, the first tick shows 59 and the sixtieth tick reaches 0 and stops reposting.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds > 0) {
                btnSendCode.setText(getString(R.string.after_x_second_send_again, countdownSeconds));

                handler.postDelayed(this, 1000);
            } else {
                btnSendCode.setText(R.string.send_check_code_again);
                btnSendCode.setEnabled(true);
            }
        }
    };

    /**
     * Puts the phone under ARG_PHONE so onCreate can read it back.
     */
    public static Intent newIntent(Context context, String phone) {
        Intent intent = new Intent(context, LoginAuthActivity.class);
        intent.putExtra(ARG_PHONE, phone);
        return intent;
    }

    @Override
    protected ContactView createPresenter() {
        return new VerifyLoginPresenter(application, this);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.btnSendCode)
    public void sendCode() {
        presenter.sendCode(phone);
    }

    /**
     * Input is trimmed, so a field holding only spaces counts as empty and shows a hint instead of
     * reaching the presenter.
     */
    @OnClick(R.id.btnSubmit)
    public void submit() {
        String code = editCheckCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToastRes(R.string.please_input_check_code_first);
        } else {
            presenter.verifyLogin(code);
        }
    }

    /**
     * A non-empty message from the presenter takes the place of the default success toast. The
     * activity finishes after starting MainActivity, so Back does not return to this screen.
     */
    @Override
    public void onLoginVerified(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        } else {
            showToastRes(R.string.login_success);
        }
        PreferencesHelper.setLastLoginAccount(this, phone);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    @Override
    public void onCodeSent(String msg) {
        if (!TextUtils.isEmpty(msg))
            showToast(msg);
        // The label is set here because the first tick only runs one second later; without it the
        // button would keep its old text for that second.
        countdownSeconds = 60;
        btnSendCode.setEnabled(false);
        btnSendCode.setText(getString(R.string.after_x_second_send_again, countdownSeconds));
        // Removes any pending tick first, so a new code sent mid-countdown does not leave two
        // runnables queued and make the count drop twice per second.
        handler.removeCallbacks(countdownTask);
        handler.postDelayed(countdownTask, 1000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_auth);
        ButterKnife.bind(this);

        phone = getIntent().getStringExtra(ARG_PHONE);
        handler = new Handler();
        txtTitle.setText(R.string.login_verification);
        txtCheckCodeHint.setText(getString(R.string.please_input_xx_sms_check_code, phone));
        // textChanges emits the current text on subscribe as well as on each edit, so the button
        // state is right from the start. Five characters leave submit disabled; six enable it.
        RxTextView.textChanges(editCheckCode)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) {
                        btnSubmit.setEnabled(charSequence.length() >= 6);
                    }
                });
        // Runs after handler is created, because onCodeSent posts to it.
        presenter.sendCode(phone);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the runnable does not run after the activity is destroyed.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }
}
