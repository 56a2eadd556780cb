/*
 * Profile tab that shows the signed-in user's portrait, name and account, with buttons that open
 * other screens and a sign-out button. The header is filled from the session when the activity is
 * created, refreshed by UserEvent and UserUpdateEvent, and cleared by onRefresh. Sign-out asks for
 * confirmation through a PromptDialog; on confirm it logs out through the session manager and
 * shows a toast. The presenter is an EmptyPresenter, and no method here calls it.
 */
package com.cyrivel.muniu.logistics.fragment.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.AppRequestBuilder;
import com.cyrivel.muniu.logistics.GlideUtils;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.AboutActivity;
import com.cyrivel.muniu.logistics.activity.main.MessageActivity;
import com.cyrivel.muniu.logistics.activity.user.AccountSafetyActivity;
import com.cyrivel.muniu.logistics.activity.user.PersonalInfoActivity;
import com.cyrivel.muniu.logistics.activity.user.WalletActivity;
import com.cyrivel.muniu.logistics.bean.User;
import com.cyrivel.muniu.logistics.contract.BasicView;
import com.cyrivel.muniu.logistics.contract.PlainView;
import com.cyrivel.muniu.logistics.event.UserEvent;
import com.cyrivel.muniu.logistics.event.UserUpdateEvent;
import com.cyrivel.muniu.logistics.presenter.EmptyPresenter;
import com.cyrivel.muniu.logistics.base.BaseMvpFragment;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<PlainView> implements BasicView {

    @BindView(R.id.imgPortrait)
    ImageView imgPortrait;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtPhone)
    TextView txtPhone;

    /**
     * Built on the first exit tap and reused after that, so its listener is set only once.
     */
    private PromptDialog exitDialog;


    @Override
    protected PlainView createPresenter() {
        return new EmptyPresenter(app, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onRefresh() {
        // Runs on a logout (BaseFragment.onMessageEvent) and clears the header back to placeholders.
        updateUserInfo(null);
    }

    @OnClick(R.id.lytAbout)
    public void checkAbout() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @OnClick(R.id.lytMyMessage)
    public void checkMyMessage() {
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    @OnClick(R.id.lytMyWallet)
    public void checkMyWallet() {
        startActivity(new Intent(getActivity(), WalletActivity.class));
    }

    @OnClick(R.id.lytPersonalInfo)
    public void checkPersonalInfo() {
        startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
    }

    @OnClick(R.id.btnExit)
    public void exit() {
        if (exitDialog == null) {
            // The title and message are read from string resources only when the dialog is first
            // built.
            exitDialog = PromptDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.are_you_sure_exit_current_account));
            exitDialog.setListener(new PromptDialog.PromptListener() {
                @Override
                public void onPositive(DialogFragment dialog) {
                    // Only the positive button acts; the negative button does nothing here.
                    sessionManager.logout();
                    showToastRes(R.string.current_account_exited);
                }

                @Override
                public void onNegative(DialogFragment dialog) {
                }
            });
        }
        // Shown under the same tag on every tap.
        exitDialog.show(fragmentManager, "mExitDialog");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null user makes updateUserInfo show the placeholder icon and empty texts.
        User user = sessionManager.getCurrentUser();
        updateUserInfo(user);
    }

    /**
     * Both user events go through updateUserInfo, so an event that carries a null user clears the
     * header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent userEvent) {
        updateUserInfo(userEvent.getUser());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserUpdateEvent userUpdateEvent) {
        updateUserInfo(userUpdateEvent.getUser());
    }

    @OnClick(R.id.lytAccountSafety)
    public void checkAccountSafety() {
        startActivity(new Intent(getActivity(), AccountSafetyActivity.class));
    }

    /**
     * Same logic as MainFragment's header: a non-null user loads the portrait by URL through
     * GlideUtils and fills the name and account, and null resets all three views.
     */
    private void updateUserInfo(User user) {
        if (user != null) {
            AppRequestBuilder<Drawable> requestBuilder = GlideUtils.getRequestManager(getActivity())
                    .load(user.getPortraitUrl());
            // The portrait icon shows where the portrait can't be loaded.
            requestBuilder.setErrorRes(R.drawable.icon_portrait);
            requestBuilder.into(imgPortrait);
            txtName.setText(user.getName());
            txtPhone.setText(user.getAccount());
        } else {
            imgPortrait.setImageResource(R.drawable.icon_portrait);
            txtName.setText("");
            txtPhone.setText("");
        }
    }
}
