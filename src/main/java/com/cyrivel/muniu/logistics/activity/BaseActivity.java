/*
 * Supplies behaviour that screens share. In onCreate it caches the application, its AppConfig and
 * UserConfig, and the support fragment manager, then registers with the default EventBus;
 * onDestroy unregisters it. MobclickAgent is notified on each resume and pause. Helpers show one
 * reused loading dialog, a toast that replaces the previous toast, and a prompt dialog whose
 * buttons call overridable hooks. onError maps each failure type to a toast or a prompt, and a
 * LogoutEvent posted on the bus leads to onLogout, which finishes the screen.
 */
package com.cyrivel.muniu.logistics.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.event.LogoutEvent;
import com.cyrivel.muniu.logistics.exception.LogoutError;
import com.cyrivel.muniu.logistics.exception.PostMsgRrror;
import com.cyrivel.muniu.logistics.exception.RequestError;
import com.cyrivel.muniu.logistics.fragment.dialog.LoadingDialog;
import com.cyrivel.muniu.logistics.fragment.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.model.AppConfig;
import com.cyrivel.muniu.logistics.model.UserConfig;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends RxAppCompatActivity {

    /**
     * These four fields are set in onCreate, so subclasses can rely on them only after calling
     * super.onCreate.
     */
    protected MuniuApplication mApplication;
    protected AppConfig mAppConfig;
    protected UserConfig mUserConfig;
    protected FragmentManager mFragmentManager;

    /**
     * Created on the first showLoading call and reused for every later show and dismiss.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Holds the most recent toast so that the next one can cancel it.
     */
    private Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (MuniuApplication) getApplication();
        mAppConfig = mApplication.getAppConfig();
        mUserConfig = mApplication.getUserConfig();
        mFragmentManager = getSupportFragmentManager();
        // Registering here and unregistering in onDestroy ties the subscription to this activity's
        // lifetime. Without the unregister, the bus would keep a reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        onLogout();
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog();
        }
        // Always shows under the same fixed tag, using the single cached dialog instance.
        mLoadingDialog.show(mFragmentManager, "mBaseLoadingDialog");
    }

    public void dismissLoading() {
        if (mLoadingDialog != null) {
            // dismissAllowingStateLoss still works after the activity has saved its state, where a
            // plain dismiss could throw. A null dialog means nothing was ever shown, so there is
            // nothing to dismiss.
            mLoadingDialog.dismissAllowingStateLoss();
        }
    }

    public void showToast(CharSequence text) {
        // Null text is ignored. Each new toast cancels the one before it, so messages replace each
        // other instead of queuing.
        if (text == null) return;
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        mToast.show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String text, int resId) {
        // Falls back to the resource string when text is null or empty. For example, an empty
        // server message shows the text of resId instead.
        if (!TextUtils.isEmpty(text)) {
            showToast(text);
        } else {
            showToast(resId);
        }
    }

    public void showPrompt(String title, String content) {
        // Any prompt still registered under this tag is removed before the new prompt is created
        // and shown.
        PromptDialog dialog = (PromptDialog) mFragmentManager.findFragmentByTag("basePromptDialog");
        if (dialog != null) {
            mFragmentManager.beginTransaction().remove(dialog).commit();
        }
        dialog = PromptDialog.newInstance(title, content);
        // Button clicks are forwarded to onPromptPositive and onPromptNegative. Both do nothing
        // unless a subclass overrides them.
        dialog.setPromptDialogListener(new PromptDialog.PromptDialogListener() {
            @Override
            public void onDialogPositiveClick(DialogFragment dialog) {
                onPromptPositive(dialog);
            }

            @Override
            public void onDialogNegativeClick(DialogFragment dialog) {
                onPromptNegative(dialog);
            }
        });
        dialog.show(mFragmentManager, "basePromptDialog");
    }

    public void onError(Throwable error) {
        // The three app-specific error types are checked first, then the network exceptions, and
        // anything else gets the generic request_fail text. A LogoutError also calls
        // mUserConfig.logout() after showing its message.
        if (error instanceof LogoutError) {
            showToast(error.getMessage());
            mUserConfig.logout();
        } else if (error instanceof RequestError) {
            showToast(error.getMessage());
        } else if (error instanceof PostMsgRrror) {
            showPrompt(getString(R.string.warm_prompt), error.getMessage());
        } else if ((error instanceof UnknownHostException) || (error instanceof SocketTimeoutException) || (error instanceof ConnectException)) {
            showToast(R.string.network_error);
        } else {
            showToast(R.string.request_fail);
        }
    }

    protected void onPromptPositive(DialogFragment dialog) {}

    protected void onPromptNegative(DialogFragment dialog) {}

    /**
     * The default reaction to a LogoutEvent closes this screen; subclasses may override it.
     */
    protected void onLogout() {
        finish();
    }

}
