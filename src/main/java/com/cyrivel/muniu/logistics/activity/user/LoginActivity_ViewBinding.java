/*
 * Connects LoginActivity's fields to views in the inflated login layout and routes each clickable
 * view to its activity method through debounced listeners. Views that are both fields and click
 * targets are looked up once, cast to ImageView and also kept in a private reference. The eight
 * private references let unbind remove every listener. unbind nulls the activity's six view fields
 * and all kept views, and a second call throws because target is already null.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View imgPhoneClearView;
    private View imgPasswordClearView;
    private View imgPasswordSwitchView;
    private View txtForgetPasswordView;
    private View btnLoginView;
    private View lytAgreementView;
    private View txtAgreementView;
    private View txtPolicyView;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
        // The description names both the field and the method, so an exception for a missing view
        // reports both uses.
        View view = Utils.findRequiredView(source, R.id.imgPhoneClear, "field 'imgPhoneClear' and method 'clearPhone'");
        // castView checks that the found view is an ImageView and reports the id and field name if
        // it is not.
        target.imgPhoneClear = Utils.castView(view, R.id.imgPhoneClear, "field 'imgPhoneClear'", ImageView.class);
        imgPhoneClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clearPhone();
            }
        });
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
        // The local view variable is reused for every lookup, so each result is stored in its own
        // field before view is reassigned, because unbind needs all of them.
        view = Utils.findRequiredView(source, R.id.imgPasswordClear, "field 'imgPasswordClear' and method 'clearPassword'");
        target.imgPasswordClear = Utils.castView(view, R.id.imgPasswordClear, "field 'imgPasswordClear'", ImageView.class);
        imgPasswordClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clearPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgPasswordSwitch, "field 'imgPasswordSwitch' and method 'setPasswordVisibility'");
        target.imgPasswordSwitch = Utils.castView(view, R.id.imgPasswordSwitch, "field 'imgPasswordSwitch'", ImageView.class);
        imgPasswordSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setPasswordVisibility();
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // This view and the ones after it are only clicked, never stored on the activity, so no
        // cast is needed and only the private reference is kept.
        view = Utils.findRequiredView(source, R.id.txtForgetPassword, "method 'forgetPassword'");
        txtForgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.forgetPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'login'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytAgreement, "method 'clickLytAgreement'");
        lytAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickLytAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtAgreement, "method 'clickAgreement'");
        txtAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtPolicy, "method 'clickPolicy'");
        txtPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickPolicy();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity t = this.target;
        // target is cleared on the first unbind, so a repeated call fails here before any field is
        // touched.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The activity's view fields are nulled first, so the activity no longer refers to the
        // bound layout.
        t.editPhone = null;
        t.imgPhoneClear = null;
        t.editPassword = null;
        t.imgPasswordClear = null;
        t.imgPasswordSwitch = null;
        t.checkbox = null;

        // Removing each listener breaks the path from the view to the activity, which each
        // anonymous listener holds through the captured target.
        imgPhoneClearView.setOnClickListener(null);
        imgPhoneClearView = null;
        imgPasswordClearView.setOnClickListener(null);
        imgPasswordClearView = null;
        imgPasswordSwitchView.setOnClickListener(null);
        imgPasswordSwitchView = null;
        txtForgetPasswordView.setOnClickListener(null);
        txtForgetPasswordView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        lytAgreementView.setOnClickListener(null);
        lytAgreementView = null;
        txtAgreementView.setOnClickListener(null);
        txtAgreementView = null;
        txtPolicyView.setOnClickListener(null);
        txtPolicyView = null;
    }

}
