/*
 * Binds LoginAuthActivity's annotated fields and click methods to views found under a root view.
 * The constructor looks up each required view by id, casts it to its field type and sets a
 * DebouncingOnClickListener that forwards clicks to sendCode, submit or finishActivity. The
 * clicked views are kept so unbind can detach those listeners and clear the activity's fields.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class LoginAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what makes a second unbind throw.
   */
  private LoginAuthActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View viewSubmit;

  private View viewSendCode;

  private View viewBack;

  public LoginAuthActivity_ViewBinding(final LoginAuthActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtCheckCodeHint = Utils.findRequiredViewAsType(source, R.id.txtCheckCodeHint, "field 'txtCheckCodeHint'", TextView.class);
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.editCheckCode, "field 'editCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode' and method 'sendCode'");
    target.btnSendCode = Utils.castView(view, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // imgBack has no field in the activity, only a click method, so this binding keeps the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  public void unbind() {
    LoginAuthActivity target = this.target;
    // unbind may run once; a second call throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtCheckCodeHint = null;
    target.editCheckCode = null;
    target.btnSendCode = null;
    target.btnSubmit = null;

    // Removing listeners stops clicks from reaching an activity whose fields are now null.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
