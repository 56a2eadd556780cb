/*
 * Handles password login. It checks the agreement checkbox and validates the phone and password,
 * then hands the credentials to LoginPresenter, which answers through onLoginSuccess or
 * onVerifyLoginNeeded. The last successful account is restored into the phone field on creation
 * and saved again after each successful login. On every resume and on each VersionEvent the screen
 * may show an upgrade dialog. Accepting it downloads the APK to external storage, straight away on
 * Wi-Fi and after a prompt otherwise, then launches the installer and closes the screen when the
 * update is forced.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.MainActivity;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.VersionInfo;
import com.cyrivel.muniu.logistics.contract.ReminderView;
import com.cyrivel.muniu.logistics.contract.SmsView;
import com.cyrivel.muniu.logistics.event.RefreshEvent;
import com.cyrivel.muniu.logistics.event.VersionEvent;
import com.cyrivel.muniu.logistics.presenter.LoginPresenter;
import com.cyrivel.muniu.logistics.util.MoneyUtils;
import com.cyrivel.muniu.logistics.util.NetworkUtils;
import com.cyrivel.muniu.logistics.util.PreferencesHelper;
import com.cyrivel.muniu.logistics.dialog.ProgressDialog;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.dialog.UpgradeDialog;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BasePresenterActivity<SmsView> implements ReminderView {

    @BindView(R.id.editPhone)
    EditText editPhone;

    @BindView(R.id.imgPhoneClear)
    ImageView imgPhoneClear;

    @BindView(R.id.editPassword)
    EditText editPassword;

    @BindView(R.id.imgPasswordClear)
    ImageView imgPasswordClear;

    @BindView(R.id.imgPasswordSwitch)
    ImageView imgPasswordSwitch;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * forgetPassword and login set this from the trimmed input, and onLoginSuccess saves it, so
     * the saved value is the phone at the time of submission rather than the field's current text.
     */
    private String phone;

    /**
     * Created lazily by the first pending download callback and reused by later downloads.
     */
    private ProgressDialog progressDialog;

    @OnClick(R.id.imgPhoneClear)
    public void clearPhone() {
        editPhone.setText("");
    }

    @OnClick(R.id.imgPasswordClear)
    public void clearPassword() {
        editPassword.setText("");
    }

    @OnClick(R.id.lytAgreement)
    public void clickLytAgreement() {
        // Tapping anywhere on the agreement row toggles the checkbox that login requires.
        checkbox.setChecked(!checkbox.isChecked());
    }

    @OnClick(R.id.txtAgreement)
    public void clickAgreement() {
        String agreementUrl = dataManager.getConfig().getHost().getDriverProtocol();
        // A null URL triggers a config refresh and opens nothing on this tap, so the user has to
        // tap again once the refresh has supplied the URL.
        if (agreementUrl == null) {
            dataManager.refreshConfig();
        } else {
            WebActivity.start(this, agreementUrl);
        }
    }

    @OnClick(R.id.txtPolicy)
    public void clickPolicy() {
        String policyUrl = dataManager.getConfig().getHost().getPrivacyPolicy();
        if (policyUrl == null) {
            dataManager.refreshConfig();
        } else {
            WebActivity.start(this, policyUrl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        editPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses the trimmed length, so input made only of spaces hides the clear
                // icon.
                if (s.toString().trim().length() > 0) {
                    imgPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    imgPhoneClear.setVisibility(View.GONE);
                }
            }
        });

        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus updates the icon; losing focus leaves it as it was.
                if (hasFocus) {
                    if (editPhone.getText().toString().trim().length() > 0) {
                        imgPhoneClear.setVisibility(View.VISIBLE);
                    } else {
                        imgPhoneClear.setVisibility(View.GONE);
                    }
                }
            }
        });

        String account = PreferencesHelper.getLastLoginAccount(this);
        editPhone.setText(account);

        // Restoring the saved account fires the text watcher, which may show the clear icon, so
        // the icon is hidden again here and stays hidden until the user types or focuses the
        // field.
        imgPhoneClear.setVisibility(View.GONE);
        editPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    imgPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    imgPasswordClear.setVisibility(View.GONE);
                }
            }
        });

        editPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (editPassword.getText().toString().trim().length() > 0) {
                        imgPasswordClear.setVisibility(View.VISIBLE);
                    } else {
                        imgPasswordClear.setVisibility(View.GONE);
                    }
                }
            }
        });

        // As with the phone field, the password clear icon starts hidden.
        imgPasswordClear.setVisibility(View.GONE);
    }

    @Override
    protected SmsView createPresenter() {
        return new LoginPresenter(application, this);
    }

    @OnClick(R.id.imgPasswordSwitch)
    public void setPasswordVisibility() {
        // The switch's selected state tracks visibility, so selected means the password is shown
        // as plain text.
        if (imgPasswordSwitch.isSelected()) {
            imgPasswordSwitch.setSelected(false);
            editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            imgPasswordSwitch.setSelected(true);
            editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Changing the input type resets the cursor, so it is moved back to the end of the text.
        editPassword.setSelection(editPassword.getText().length());
    }

    @OnClick(R.id.txtForgetPassword)
    public void forgetPassword() {
        // Only the phone is needed here, and it goes through the same empty and format checks as
        // login before ResetPasswordActivity opens with it.
        phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            editPhone.requestFocus();
            showToastRes(R.string.please_input_phone_number);
            return;
        }
        if (!MoneyUtils.isPhoneNumber(phone)) {
            editPhone.requestFocus();
            showToastRes(R.string.error_format_of_phone_number);
            return;
        }

        ResetPasswordActivity.start(this, phone);
    }

    @OnClick(R.id.btnLogin)
    public void login() {
        // The checks run in order: agreement, empty phone, phone format, empty password. The first
        // failure focuses its field where there is one, shows a toast and stops. The password is
        // not trimmed, so a password of only spaces passes the empty check.
        if (!checkbox.isChecked()) {
            showToastRes(R.string.agreement_notify);
            return;
        }

        phone = editPhone.getText().toString().trim();
        String password = editPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            editPhone.requestFocus();
            showToastRes(R.string.please_input_phone_number);
            return;
        }
        if (!MoneyUtils.isPhoneNumber(phone)) {
            editPhone.requestFocus();
            showToastRes(R.string.error_format_of_phone_number);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            editPassword.requestFocus();
            showToastRes(R.string.please_input_password);
            return;
        }

        presenter.login(phone, password);
    }

    @Override
    protected void onLogout() {
    }

    @Override
    public void onLoginSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        } else {
            showToastRes(R.string.login_success);
        }
        // The account is saved only on success, so a failed attempt keeps the previously saved
        // account for the next launch.
        PreferencesHelper.setLastLoginAccount(this, phone);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onVerifyLoginNeeded(String randomCode) {
        // When extra verification is required, the random code goes to LoginAuthActivity, and this
        // screen stays open underneath.
        startActivity(LoginAuthActivity.newIntent(this, randomCode));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        // Any RefreshEvent closes the login screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VersionEvent versionEvent) {
        checkUpgrade();
    }

    private void checkUpgrade() {
        // When shouldPromptUpgrade agrees, the version code is marked as prompted before the
        // dialog is shown.
        if (dataManager.shouldPromptUpgrade()) {
            UpgradeDialog dialog = UpgradeDialog.newInstance(dataManager.getVersionInfo());
            dialog.setListener(new UpgradeDialog.UpgradeListener() {
                @Override
                public void onUpgrade(String url) {
                    // Only Wi-Fi downloads straight away; any other network type goes through the
                    // confirmation prompt first.
                    if (NetworkUtils.getNetworkType(LoginActivity.this) == ConnectivityManager.TYPE_WIFI) {
                        downloadApk();
                    } else {
                        showNetworkDialog();
                    }
                }
            });
            dataManager.markVersionPrompted(dataManager.getVersionInfo().getVersionCode());
            dialog.show(fragmentManager, "upgradeDialog");
        }
    }

    private void showNetworkDialog() {
        PromptDialog promptDialog = PromptDialog.newInstance(getString(R.string.warm_prompt),
                getString(R.string.upgrade_prompt));
        promptDialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                downloadApk();
            }

            @Override
            public void onNegative(DialogFragment dialog) {
                // Declining closes the screen only for a forced update; otherwise the user stays
                // on the login screen.
                if (dataManager.getVersionInfo().isForceUpdate()) {
                    finish();
                }
            }
        });
        promptDialog.show(fragmentManager, "networkDialog");
    }

    private void downloadApk() {
        final VersionInfo versionInfo = dataManager.getVersionInfo();
        // Only the file-name part of apkName is kept and placed in the external storage root.
        // String.valueOf turns a null name into the text "null".
        final String apkPath = Environment.getExternalStorageDirectory() + "/" + new File(String.valueOf(versionInfo.getApkName())).getName();
        BaseDownloadTask task = FileDownloader.getImpl().create(versionInfo.getDownloadUrl());
        task.setPath(apkPath);
        task.setListener(new FileDownloadListener() {
            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // The percentage is computed in long because the int product can overflow. For
                // example, 30,000,000 bytes of 60,000,000 gives 3,000,000,000 / 60,000,000 = 50,
                // but 3,000,000,000 exceeds the int range.
                if (progressDialog != null) progressDialog.setProgress((int) ((long) soFarBytes * 100 / totalBytes));
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // The dialog is created once and shown each time a task reaches the pending state.
                if (progressDialog == null) progressDialog = new ProgressDialog();
                progressDialog.show(fragmentManager, "mDownLoadProgressDialog");
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // dismissAllowingStateLoss lets this callback close the dialog even after the
                // activity has saved its state.
                if (progressDialog != null) progressDialog.dismissAllowingStateLoss();
                installApk(apkPath, versionInfo.isForceUpdate());
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (progressDialog != null) progressDialog.dismissAllowingStateLoss();
                showToastRes(R.string.downLoad_fail);
            }
        });
        task.start();
    }

    private void installApk(String apkPath, boolean forceUpdate) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The downloaded file is passed to the package installer as a file URI with the APK MIME
        // type, and NEW_TASK starts the installer in its own task.
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // For a forced update, the login screen closes as soon as the installer has been launched.
        if (forceUpdate) finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so returning from the installer or from another screen
        // can lead to another prompt.
        checkUpgrade();
    }

}
