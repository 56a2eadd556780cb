/*
 * Base class for support-library fragments. On attach it caches application-wide objects, and on
 * view creation it inflates and binds the subclass layout. It registers with the default EventBus
 * to receive logout events and offers shared loading, toast and prompt helpers. A central error
 * handler maps exception types to user messages. EventBus registration spans onCreate to onDestroy
 * and view binding spans onCreateView to onDestroyView, so subclasses that override these methods
 * must call super. Dialogs go through the child fragment manager obtained in onAttach.
 */
package com.cyrivel.muniu.logistics.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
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
import com.cyrivel.muniu.logistics.event.LogoutEvent;
import com.cyrivel.muniu.logistics.exception.LogoutError;
import com.cyrivel.muniu.logistics.exception.PostMsgRrror;
import com.cyrivel.muniu.logistics.exception.RequestError;
import com.cyrivel.muniu.logistics.fragment.dialog.LoadingDialog;
import com.cyrivel.muniu.logistics.fragment.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.model.AppConfig;
import com.cyrivel.muniu.logistics.model.UserConfig;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment {

    protected MuniuApplication mApplication;

    protected AppConfig mAppConfig;

    protected UserConfig mUserConfig;

    protected FragmentManager mFragmentManager;

    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Holds the last toast so that a new one cancels it instead of queuing behind it.
     */
    private Toast mToast;

    /**
     * Set in onCreateView and used by onDestroyView, so it stays null until a view has been
     * created.
     */
    private Unbinder unbinder;

    /**
     * Supplies the layout resource that onCreateView inflates.
     */
    protected abstract int generateLayoutId();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity's application must be a MuniuApplication, otherwise this cast
        // throws ClassCastException.
        mApplication = (MuniuApplication) activity.getApplication();
        mAppConfig = mApplication.getAppConfig();
        mUserConfig = mApplication.getUserConfig();
        // The child manager makes the loading and prompt dialogs belong to this fragment rather
        // than to the activity.
        mFragmentManager = getChildFragmentManager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a subscriber without @Subscribe methods; onMessageEvent below supplies
        // one for every subclass. This pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(generateLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound view fields so they release the destroyed view while the
        // fragment instance lives on.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so onLogout may touch views even when the event is posted from
     * a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        onLogout();
    }

    /**
     * Empty hook run for each LogoutEvent, including the ones this fragment posts from onError.
     */
    public void onLogout() {
    }

    public void showLoading() {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog();
        // The same dialog instance is reused, so each call should alternate with dismissLoading;
        // the fragment manager rejects adding a fragment that is already added.
        mLoadingDialog.show(mFragmentManager, "mBaseFragmentLoadingDialog");
    }

    public void dismissLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismissAllowingStateLoss();
    }

    public void showToast(CharSequence message) {
        // Null is ignored, which also silences the onError branches when getMessage() returns
        // null.
        if (message == null)
            return;

        if (mToast != null)
            mToast.cancel();
        mToast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
        mToast.show();
    }

    public void showToast(@StringRes int resourceId) {
        showToast(getString(resourceId));
    }

    /**
     * Prefers the given text and falls back to the resource when msg is null or empty: ("",
     * R.string.request_fail) shows the resource text, while ("Timeout", R.string.request_fail)
     * shows "Timeout".
     */
    public void showToast(String msg, int resId) {
        if (!TextUtils.isEmpty(msg))
            showToast(msg);
        else
            showToast(resId);
    }

    public void showPrompt(String title, String message) {
        // Removes any prompt still registered under this tag, so the new prompt replaces it
        // instead of stacking on top.
        PromptDialog oldDialog = (PromptDialog)
                mFragmentManager.findFragmentByTag("baseFragmentPromptDialog");
        if (oldDialog != null)
            mFragmentManager.beginTransaction().remove(oldDialog).commit();

        PromptDialog promptDialog = PromptDialog.newInstance(title, message);
        // Routes both buttons to the overridable hooks below; subclasses react by overriding them
        // rather than by setting a listener of their own.
        promptDialog.setPromptDialogListener(new PromptDialog.PromptDialogListener() {
            @Override
            public void onDialogPositiveClick(DialogFragment dialog) {
                onPromptPositive(dialog);
            }

            @Override
            public void onDialogNegativeClick(DialogFragment dialog) {
                onPromptNegative(dialog);
            }
        });
        promptDialog.show(mFragmentManager, "baseFragmentPromptDialog");
    }

    /**
     * Empty hook that receives the clicked dialog, so an override can act on it.
     */
    public void onPromptPositive(DialogFragment dialog) {
    }

    public void onPromptNegative(DialogFragment dialog) {
    }

    /**
     * Checks run in this order. LogoutError toasts its message and broadcasts a LogoutEvent, which
     * also reaches this fragment's own onMessageEvent. RequestError toasts its message, and
     * PostMsgRrror opens a prompt titled with R.string.warm_prompt. Unknown host, socket timeout
     * and connect failures share the network error text, and anything else gets the generic
     * request failure text.
     */
    public void onError(Throwable t) {
        if (t instanceof LogoutError) {
            showToast(t.getMessage());
            EventBus.getDefault().post(new LogoutEvent());
        } else if (t instanceof RequestError) {
            showToast(t.getMessage());
        } else if (t instanceof PostMsgRrror) {
            showPrompt(getString(R.string.warm_prompt), t.getMessage());
        } else if (t instanceof UnknownHostException || t instanceof SocketTimeoutException
                || t instanceof ConnectException) {
            showToast(R.string.network_error);
        } else {
            showToast(R.string.request_fail);
        }
    }
}
