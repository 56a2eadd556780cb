/*
 * Base screen that connects each activity to the application's shared config and session managers,
 * the support fragment manager and the default EventBus. It also gives subclasses helpers for
 * toasts, a prompt dialog and a loading dialog. onCreate must run first, because it fills the
 * fields every helper reads and registers for events; onDestroy undoes the registration. onError
 * turns a failed request's exception into a toast or a prompt. A LogoutEvent delivered on the main
 * thread ends the screen through the overridable onLogout, and page pause and resume are reported
 * to MobclickAgent.
 */
package com.cyrivel.muniu.logistics.base2;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.api.ConfigManager;
import com.cyrivel.muniu.logistics.api.SessionManager;
import com.cyrivel.muniu.logistics.event.LogoutEvent;
import com.cyrivel.muniu.logistics.exception.PromptException;
import com.cyrivel.muniu.logistics.exception.SessionExpiredException;
import com.cyrivel.muniu.logistics.exception.ToastException;
import com.cyrivel.muniu.logistics.dialog.LoadingDialog;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends RxAppCompatActivity {

    /**
     * Set in onCreate and null before it; the three fields below follow the same rule.
     */
    protected MuniuApplication application;
    protected ConfigManager dataManager;
    protected SessionManager accountManager;
    protected FragmentManager fragmentManager;
    /**
     * Holds the last toast shown so the next showToast can cancel it.
     */
    private Toast toast;
    /**
     * Created by the first showLoadingDialog and reused after that; dismissLoadingDialog does
     * nothing while it is still null.
     */
    private LoadingDialog loadingDialog;

    public void showToastRes(int resId) {
        showToast(getString(resId));
    }

    /**
     * By default a LogoutEvent closes this screen; subclasses override this to react in some other
     * way.
     */
    protected void onLogout() {
        finish();
    }

    public void showPromptDialog(String title, String prompt) {
        // A prompt still held under the same tag is removed first, so a new prompt replaces the
        // old one instead of stacking on top of it.
        PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("basePromptDialog");
        if (oldDialog != null) {
            fragmentManager.beginTransaction().remove(oldDialog).commit();
        }
        PromptDialog newDialog = PromptDialog.newInstance(title, prompt);
        // The two buttons go to onPromptConfirmed and onPromptCancelled, which are empty here;
        // subclasses override them to act on the answer.
        newDialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                onPromptConfirmed(dialog);
            }

            @Override
            public void onNegative(DialogFragment dialog) {
                onPromptCancelled(dialog);
            }
        });
        newDialog.show(fragmentManager, "basePromptDialog");
    }

    protected void onPromptCancelled(DialogFragment dialog) {

    }

    protected void onPromptConfirmed(DialogFragment dialog) {

    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(fragmentManager, "mBaseLoadingDialog");
    }

    public void showToast(CharSequence text) {
        if (text == null) {
            return;
        }
        // Cancelling the previous toast means a burst of messages shows only the newest one
        // instead of queuing them all.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Null or empty text falls back to the resource, so ("", R.string.request_fail) shows the
     * request_fail string.
     */
    public void showToastOrRes(String text, int resId) {
        if (!TextUtils.isEmpty(text)) {
            showToast(text);
        } else {
            showToastRes(resId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the application object is a MuniuApplication.
        application = (MuniuApplication) getApplication();
        dataManager = application.getConfigManager();
        accountManager = application.getSessionManager();
        fragmentManager = getSupportFragmentManager();
        // Paired with unregister in onDestroy; without that call the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The order of the checks decides the result. A SessionExpiredException shows its message and
     * then logs out. An UnknownHostException shows network_error, and any exception not listed
     * here shows request_fail.
     */
    public void onError(Throwable error) {
        if (error instanceof SessionExpiredException) {
            showToast(error.getMessage());
            accountManager.logout();
        } else if (error instanceof ToastException) {
            showToast(error.getMessage());
        } else if (error instanceof PromptException) {
            showPromptDialog(getString(R.string.warm_prompt), error.getMessage());
        } else {
            if (error instanceof UnknownHostException || error instanceof SocketTimeoutException || error instanceof ConnectException) {
                showToastRes(R.string.network_error);
            } else {
                showToastRes(R.string.request_fail);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        onLogout();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss does not throw when the dialog is dismissed after the
            // activity's state has been saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
