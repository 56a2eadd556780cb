/*
 * Connects ResetPasswordActivity's view fields and click methods to views found under a given root
 * view, and removes those connections in unbind. The constructor looks up each id, assigns the
 * typed view to the activity field, and keeps its own reference to every clickable view. unbind
 * later needs those references to detach the listeners after the activity's fields are set to
 * null. Each listener is a ButterKnife DebouncingOnClickListener, which ignores repeated clicks
 * that come in quick succession.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null marks the bindings as cleared and makes a second unbind
     * fail.
     */
    private ResetPasswordActivity target;

    /**
     * Kept separately from the activity fields because unbind sets those fields to null first and
     * still has to reach these views to remove their listeners.
     */
    private View sendCodeView;
    private View nextStepView;
    private View clearPasswordView;
    private View passwordSwitchView;
    private View completeView;
    private View backView;

    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
        // quoted description names the field in that error.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.lytCheckCode = Utils.findRequiredViewAsType(source, R.id.lytCheckCode, "field 'lytCheckCode'", LinearLayout.class);
        target.txtCheckCodeHint = Utils.findRequiredViewAsType(source, R.id.txtCheckCodeHint, "field 'txtCheckCodeHint'", TextView.class);
        target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.editCheckCode, "field 'editCheckCode'", EditText.class);
        // A view that is both a field and a click source is found once and then cast. Its
        // description names both the field and the method, so a lookup failure points to both.
        sendCodeView = Utils.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode' and method 'sendCode'");
        target.btnSendCode = Utils.castView(sendCodeView, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
        sendCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sendCode();
            }
        });
        nextStepView = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'preCheckCode'");
        target.btnNextStep = Utils.castView(nextStepView, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
        nextStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.preCheckCode();
            }
        });
        target.lytNewPassword = Utils.findRequiredViewAsType(source, R.id.lytNewPassword, "field 'lytNewPassword'", LinearLayout.class);
        target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.editNewPassword, "field 'editNewPassword'", EditText.class);
        clearPasswordView = Utils.findRequiredView(source, R.id.imgPasswordClear, "field 'imgPasswordClear' and method 'clearPassword'");
        target.imgPasswordClear = Utils.castView(clearPasswordView, R.id.imgPasswordClear, "field 'imgPasswordClear'", ImageView.class);
        clearPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clearPassword();
            }
        });
        passwordSwitchView = Utils.findRequiredView(source, R.id.imgPasswordSwitch, "field 'imgPasswordSwitch' and method 'setPasswordVisibility'");
        target.imgPasswordSwitch = Utils.castView(passwordSwitchView, R.id.imgPasswordSwitch, "field 'imgPasswordSwitch'", ImageView.class);
        passwordSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setPasswordVisibility();
            }
        });
        completeView = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'resetPassword'");
        target.btnComplete = Utils.castView(completeView, R.id.btnComplete, "field 'btnComplete'", Button.class);
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resetPassword();
            }
        });
        // The back view has only a click binding and no activity field, so only the listener is
        // attached.
        backView = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second unbind throws here instead of trying to clear fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every bound field to null releases the activity's references to the views.
        target.txtTitle = null;
        target.lytCheckCode = null;
        target.txtCheckCodeHint = null;
        target.editCheckCode = null;
        target.btnSendCode = null;
        target.btnNextStep = null;
        target.lytNewPassword = null;
        target.editNewPassword = null;
        target.imgPasswordClear = null;
        target.imgPasswordSwitch = null;
        target.btnComplete = null;

        // Detaching each listener stops the views from keeping a reference to the activity through
        // the anonymous listener classes.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        clearPasswordView.setOnClickListener(null);
        clearPasswordView = null;
        passwordSwitchView.setOnClickListener(null);
        passwordSwitchView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
