/*
 * Base for the app's fragments: onAttach pulls the application, its config and session managers
 * and the child fragment manager; onCreate registers with EventBus and onDestroy unregisters;
 * onCreateView inflates the subclass layout and binds views, which onDestroyView releases. The
 * dialog and toast helpers use that child manager and the fragment's activity, so they work only
 * while the fragment is attached. onError turns request failures into a toast, a prompt or a
 * logout, and a LogoutEvent makes every registered fragment call onRefresh.
 */
package com.cyrivel.muniu.logistics.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.api.ConfigManager;
import com.cyrivel.muniu.logistics.api.SessionManager;
import com.cyrivel.muniu.logistics.dialog.LoadingDialog;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.event.LogoutEvent;
import com.cyrivel.muniu.logistics.exception.PromptException;
import com.cyrivel.muniu.logistics.exception.SessionExpiredException;
import com.cyrivel.muniu.logistics.exception.ToastException;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 使用rxlifecycle2管理Fragment生命周期
public abstract class BaseFragment extends RxFragment {
    /**
     * app, dataManager, sessionManager and fragmentManager are assigned in onAttach. They stay null
     * until the fragment is attached.
     */
    protected MuniuApplication app;
    protected ConfigManager dataManager;
    protected SessionManager sessionManager;
    /**
     * Child manager, so the loading and prompt dialogs are nested in this fragment rather than in
     * the activity.
     */
    protected FragmentManager fragmentManager;
    private Unbinder unbinder;
    private Toast toast;    // 避免toast频繁出现
    /**
     * Created on the first showLoadingDialog and reused afterwards, so dismissLoadingDialog
     * reaches the instance that was shown.
     */
    private LoadingDialog loadingDialog;

    /**
     * 返回fragment的布局资源
     */
    protected abstract int getLayoutId();

    /**
     * 刷新页面，进行页面数据重载
     */
    public void onRefresh() {

    }

    /**
     * 展示数据加载中等待框
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // LoadingDialog.show ignores repeated calls while the dialog is already added, so
        // overlapping requests show one spinner.
        loadingDialog.show(fragmentManager, "mBaseFragmentLoadingDialog");
    }

    /**
     * 展示消息提示框
     *
     * @param title   提示框标题
     * @param message 提示信息
     */
    public void showPrompt(String title, String message) {
        // Any prompt still under this tag is removed first, so a new message replaces the old one
        // instead of stacking two dialogs.
        PromptDialog promptFragment = (PromptDialog) fragmentManager.findFragmentByTag("baseFragmentPromptDialog");
        if (promptFragment != null) {
            fragmentManager.beginTransaction().remove(promptFragment).commit();
        }
        promptFragment = PromptDialog.newInstance(title, message);
        // Button taps go to onPromptConfirm and onPromptCancel, which subclasses override; both do
        // nothing by default.
        promptFragment.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                onPromptConfirm(dialog);
            }

            @Override
            public void onNegative(DialogFragment dialog) {
                onPromptCancel(dialog);
            }
        });
        promptFragment.show(fragmentManager, "baseFragmentPromptDialog");
    }

    /**
     * 关闭弹出框
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            // Allowing state loss lets the spinner close even when a request finishes after the
            // activity saved its state; before any show this does nothing.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 用户点击消息提示框“确定”后的回调函数
     */
    public void onPromptConfirm(DialogFragment dialog) {
    }

    /**
     * 用户点击消息提示框“取消”后的回调函数
     */
    public void onPromptCancel(DialogFragment dialog) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the application class to be MuniuApplication, otherwise attaching
        // throws ClassCastException.
        app = (MuniuApplication) activity.getApplication();
        dataManager = app.getConfigManager();
        sessionManager = app.getSessionManager();
        fragmentManager = getChildFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; register needs the @Subscribe method onMessageEvent
        // below.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        // A view can be recreated after onDestroyView, so binding happens on every inflate and the
        // unbinder is replaced each time.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 处理从service取数据过程中的错误
     *
     * @param e 具体的错误信息
     */
    public void onError(Throwable e) {
        if (e instanceof SessionExpiredException) {
            // A null message shows no toast, but the session still ends, which posts LogoutEvent.
            showToast(e.getMessage());
            sessionManager.logout();
        } else if (e instanceof ToastException) {
            showToast(e.getMessage());
        } else if (e instanceof PromptException) {
            showPrompt(getString(R.string.warm_prompt), e.getMessage());
        } else {
            // 提示信息
            int messageId;
            // Host lookup failures, timeouts and refused connections count as network errors; any
            // other exception, for example an IllegalStateException, shows the generic
            // request_fail text.
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof ConnectException) {
                messageId = R.string.network_error;
            } else {
                messageId = R.string.request_fail;
            }
            showToastRes(messageId);
        }
    }

    /**
     * 用户的登出消息通知
     *
     * @param logoutEvent 登出事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent logoutEvent) {
        // Runs on the main thread in each registered fragment, so a subclass that overrides
        // onRefresh reloads after logout.
        onRefresh();
    }

    public void showToast(CharSequence text) {
        if (text == null) {
            return;
        }
        // Cancelling the previous toast lets a new message replace it at once instead of queuing
        // behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getActivity(), text, Toast.LENGTH_LONG);
        toast.show();
    }

    public void showToastRes(int resId) {
        showToast(getString(resId));
    }

    /**
     * 展示消息，若非空展示message，否则展示resId
     */
    public void showMessage(String message, int resId) {
        // isEmpty treats null and the empty string alike: showMessage("", R.string.request_fail)
        // shows the request_fail text.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        } else {
            showToastRes(resId);
        }
    }
}
