package com.cyrivel.muniu.logistics.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c_2;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyrivel.muniu.logistics.R;

/**
 * Binds MainFragment's views and click handlers. a() undoes all of it.
 */
public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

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
        target.convenientBanner = c_2.d(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        // lytMessage is both a field and a click target, so it is looked up once and used for
        // both.
        view = c_2.c(source, R.id.lytMessage, "field 'lytMessage' and method 'checkMessage'");
        target.lytMessage = c_2.a(view, R.id.lytMessage, "field 'lytMessage'", LinearLayout.class);
        // Click targets are kept in fields so that a() can remove their listeners later.
        messageView = view;
        messageView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.checkMessage();
            }
        });
        target.txtMessage = c_2.d(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
        target.imgPortrait = c_2.d(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
        target.txtName = c_2.d(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtPhone = c_2.d(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
        // The remaining layouts only route clicks and are not stored on the fragment.
        view = c_2.c(source, R.id.lytMyWallet, "method 'checkMyWallet'");
        walletView = view;
        walletView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.checkMyWallet();
            }
        });
        view = c_2.c(source, R.id.lytAccountSafety, "method 'checkAccountSafety'");
        accountSafetyView = view;
        accountSafetyView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.checkAccountSafety();
            }
        });
        view = c_2.c(source, R.id.lytAbout, "method 'checkAbout'");
        aboutView = view;
        aboutView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.checkAbout();
            }
        });
        view = c_2.c(source, R.id.lytUserInfo, "method 'checkUserInfo'");
        userInfoView = view;
        userInfoView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.checkUserInfo();
            }
        });
        view = c_2.c(source, R.id.lytOrderByMotorcade, "method 'orderByMotorcade'");
        orderByMotorcadeView = view;
        orderByMotorcadeView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.orderByMotorcade();
            }
        });
        view = c_2.c(source, R.id.lytOrderByDriver, "method 'orderByDriver'");
        orderByDriverView = view;
        orderByDriverView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.orderByDriver();
            }
        });
    }

    @Override
    public void a() {
        MainFragment target = this.target;
        // Unbinding works once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's view references once its views are released.
        target.convenientBanner = null;
        target.lytMessage = null;
        target.txtMessage = null;
        target.imgPortrait = null;
        target.txtName = null;
        target.txtPhone = null;

        // Listeners are removed so the views no longer call into the fragment.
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
