/*
 * Home tab that shows an auto-turning ad banner, the signed-in user's portrait, name and account,
 * a row for the latest system message, and buttons that open other screens. The banner is filled
 * from the stored config at creation and rebuilt on each ConfigEvent. The user header is filled
 * from the session at creation, refreshed by UserEvent and UserUpdateEvent, and cleared by
 * onRefresh. Each resume asks the presenter for the latest system message, which comes back
 * through onSystemMessage.
 */
package com.cyrivel.muniu.logistics.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrivel.muniu.logistics.AppRequestBuilder;
import com.cyrivel.muniu.logistics.GlideUtils;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.AboutActivity;
import com.cyrivel.muniu.logistics.activity.main.MessageActivity;
import com.cyrivel.muniu.logistics.activity.order.CreateOrderActivity;
import com.cyrivel.muniu.logistics.activity.user.AccountSafetyActivity;
import com.cyrivel.muniu.logistics.activity.user.PersonalInfoActivity;
import com.cyrivel.muniu.logistics.activity.user.WalletActivity;
import com.cyrivel.muniu.logistics.bean.ADImage;
import com.cyrivel.muniu.logistics.bean.SystemMessage;
import com.cyrivel.muniu.logistics.bean.User;
import com.cyrivel.muniu.logistics.contract.RefreshView2;
import com.cyrivel.muniu.logistics.contract.SystemMessageView;
import com.cyrivel.muniu.logistics.event.ConfigEvent;
import com.cyrivel.muniu.logistics.event.UserEvent;
import com.cyrivel.muniu.logistics.event.UserUpdateEvent;
import com.cyrivel.muniu.logistics.presenter.SystemMessagePresenter;
import com.cyrivel.muniu.logistics.base.BaseMvpFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseMvpFragment<RefreshView2> implements SystemMessageView {

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.lytMessage)
    LinearLayout lytMessage;
    @BindView(R.id.txtMessage)
    TextView txtMessage;
    @BindView(R.id.imgPortrait)
    ImageView imgPortrait;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtPhone)
    TextView txtPhone;

    @Override
    protected RefreshView2 createPresenter() {
        // The presenter reports back to this fragment through the SystemMessageView callback
        // onSystemMessage.
        return new SystemMessagePresenter(app, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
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

    @OnClick(R.id.lytAccountSafety)
    public void checkAccountSafety() {
        startActivity(new Intent(getActivity(), AccountSafetyActivity.class));
    }

    @OnClick(R.id.lytMessage)
    public void checkMessage() {
        MessageActivity.start(getActivity(), 2);
    }

    @OnClick(R.id.lytMyWallet)
    public void checkMyWallet() {
        startActivity(new Intent(getActivity(), WalletActivity.class));
    }

    @OnClick(R.id.lytUserInfo)
    public void checkUserInfo() {
        startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted to the banner's queue, so the resize runs after the current setup pass has
        // finished.
        convenientBanner.post(new Runnable() {
            @Override
            public void run() {
                // Banner height is 13/30 of the screen width
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams lp = convenientBanner.getLayoutParams();
                // On a 1080 px wide screen this is 14040 / 30 = 468 px; integer division rounds
                // down, so 1081 px also gives 468.
                lp.height = screenWidth * 13 / 30;
                convenientBanner.setLayoutParams(lp);
            }
        });

        // Pages turn every 10000 ms; turning starts before any pages are set.
        convenientBanner.startTurning(10000);
        User user = sessionManager.getCurrentUser();
        updateUserInfo(user);
        // If this list is null, setupBanner does nothing and the banner stays empty until a
        // ConfigEvent supplies a list.
        List<ADImage> images = dataManager.getConfig().getAdImageList();
        setupBanner(images);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConfigEvent event) {
        setupBanner(event.getConfig().getAdImageList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent userEvent) {
        updateUserInfo(userEvent.getUser());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserUpdateEvent userUpdateEvent) {
        updateUserInfo(userUpdateEvent.getUser());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked again on every resume, so the message row is current after the user comes back
        // from another screen.
        presenter.getLatestSystemMessage();
    }

    @OnClick(R.id.lytOrderByDriver)
    public void orderByDriver() {
        CreateOrderActivity.start(getActivity(), 2);
    }

    @OnClick(R.id.lytOrderByMotorcade)
    public void orderByMotorcade() {
        CreateOrderActivity.start(getActivity(), 1);
    }

    @Override
    public void onSystemMessage(SystemMessage systemMessage) {
        // A null result leaves the row as it was; nothing in this fragment hides it again.
        if (systemMessage != null) {
            lytMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(systemMessage.getTitle());
        }
    }

    /**
     * Replaces all pages with one AdBannerHolder per image and sets the unselected and selected
     * indicator drawables in that order; a null list leaves the banner untouched.
     */
    private void setupBanner(List<ADImage> images) {
        if (images != null) {
            convenientBanner.setPages(new CBViewHolderCreator<AdBannerHolder>() {
                @Override
                public AdBannerHolder createHolder() {
                    return new AdBannerHolder();
                }
            }, images);

            convenientBanner.setPageIndicator(new int[]{
                    R.drawable.indicator,
                    R.drawable.indicator_checked
            });
        }
    }

    /**
     * Used at creation, by both user events and by onRefresh. A null user resets the portrait to
     * the default icon and blanks the name and account texts.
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

    /**
     * createView() inflates the page view and keeps its ImageView; UpdateUI() loads the ad image into it.
     */
    public class AdBannerHolder implements Holder<ADImage> {
        /**
         * Filled by this holder's createView, so UpdateUI on the same holder must come after it.
         */
        private ImageView imgAd;

        @Override
        public View createView(Context context) {
            // Inflated with no parent, so the layout params of the item layout's root are not
            // applied from the XML.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_ad, null);
            imgAd = view.findViewById(R.id.imgAD);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, ADImage data) {
            AppRequestBuilder<Drawable> requestBuilder = GlideUtils.getRequestManager(context)
                    .load(data.getImageUrl());
            // Glide's DATA strategy keeps the downloaded image data on disk, so an ad shown again
            // is read from disk instead of the network.
            requestBuilder.setDiskStrategy(DiskCacheStrategy.DATA);
            requestBuilder.into(imgAd);
        }
    }
}
