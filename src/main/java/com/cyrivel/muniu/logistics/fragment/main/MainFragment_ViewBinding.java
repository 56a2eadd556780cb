/*
 * Finds each MainFragment view by id, stores it in the fragment's fields, and attaches click
 * listeners that call the fragment's handlers. The constructor must run after the fragment's view
 * exists. unbind nulls the fragment's fields and removes every listener, so the old views and the
 * fragment no longer hold each other. unbind can be called only once; a second call throws.
 */
package com.cyrivel.muniu.logistics.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyrivel.muniu.logistics.R;

/**
 * Binds MainFragment's views and click handlers. unbind() undoes all of it.
 */
public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MainFragment target;

    /**
     * These seven views are kept only so unbind can detach their listeners.
     */
    private View messageView;
    private View walletView;
    private View accountSafetyView;
    private View aboutView;
    private View userInfoView;
    private View orderByMotorcadeView;
    private View orderByDriverView;

    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted string names the field in that error message.
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        // lytMessage is looked up once and serves both as a bound field and as a click target.
        view = Utils.findRequiredView(source, R.id.lytMessage, "field 'lytMessage' and method 'checkMessage'");
        target.lytMessage = Utils.castView(view, R.id.lytMessage, "field 'lytMessage'", LinearLayout.class);
        // Click targets are kept in fields so that unbind() can remove their listeners later.
        messageView = view;
        // ButterKnife's debouncing listeners ignore clicks on any bound view until the main thread
        // has handled the first one, so a double tap does not open two screens.
        messageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the final constructor parameter target, so it keeps the
                // fragment reachable until unbind removes it.
                target.checkMessage();
            }
        });
        target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
        target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
        // Views bound only for clicks have no field in the fragment; the reference kept here
        // serves unbind alone.
        view = Utils.findRequiredView(source, R.id.lytMyWallet, "method 'checkMyWallet'");
        walletView = view;
        walletView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkMyWallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytAccountSafety, "method 'checkAccountSafety'");
        accountSafetyView = view;
        accountSafetyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkAccountSafety();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytAbout, "method 'checkAbout'");
        aboutView = view;
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytUserInfo, "method 'checkUserInfo'");
        userInfoView = view;
        userInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkUserInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytOrderByMotorcade, "method 'orderByMotorcade'");
        orderByMotorcadeView = view;
        orderByMotorcadeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderByMotorcade();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytOrderByDriver, "method 'orderByDriver'");
        orderByDriverView = view;
        orderByDriverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderByDriver();
            }
        });
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // Because target is cleared just below, a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches these views sees null, which lets the old view
        // hierarchy be collected.
        target.convenientBanner = null;
        target.lytMessage = null;
        target.txtMessage = null;
        target.imgPortrait = null;
        target.txtName = null;
        target.txtPhone = null;

        // Removing each listener drops the captured fragment reference that it holds.
        messageView.setOnClickListener(null);
        messageView = null;
        walletView.setOnClickListener(null);
        walletView = null;
        accountSafetyView.setOnClickListener(null);
        accountSafetyView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
        orderByMotorcadeView.setOnClickListener(null);
        orderByMotorcadeView = null;
        orderByDriverView.setOnClickListener(null);
        orderByDriverView = null;
    }
}
