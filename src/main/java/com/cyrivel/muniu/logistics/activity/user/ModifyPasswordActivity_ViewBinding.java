/*
 * Binds ModifyPasswordActivity's annotated fields and click methods to views found under a root
 * view. The constructor looks up each required view, casts it to its field type and sets a
 * DebouncingOnClickListener forwarding to switchPasswordVisibility, submitNewPassword,
 * finishActivity or resetPassword. Each clicked view is kept so that unbind can remove its
 * listener after clearing the activity's fields. unbind may run only once.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked there to refuse a second call.
   */
  private ModifyPasswordActivity target;

  /**
   * These four views are kept only so unbind can detach the listeners set in the constructor.
   */
  private View viewVisibilitySwitch;

  private View viewSubmit;

  private View viewBack;

  private View viewResetPassword;

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a click listener.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.editOriginalPassword = Utils.findRequiredViewAsType(source, R.id.editOriginalPassword, "field 'editOriginalPassword'", EditText.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.editNewPassword, "field 'editNewPassword'", EditText.class);
    // imgVisibilitySwitch is both a field and a click target, so it is found once, cast, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.imgVisibilitySwitch, "field 'imgVisibilitySwitch' and method 'switchPasswordVisibility'");
    target.imgVisibilitySwitch = Utils.castView(view, R.id.imgVisibilitySwitch, "field 'imgVisibilitySwitch'", ImageView.class);
    viewVisibilitySwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchPasswordVisibility();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submitNewPassword'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitNewPassword();
      }
    });
    // imgBack and txtResetPassword bind only a method, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtResetPassword, "method 'resetPassword'");
    viewResetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws rather than acting on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.editOriginalPassword = null;
    target.editNewPassword = null;
    target.imgVisibilitySwitch = null;
    target.btnSubmit = null;

    // Detaching listeners stops clicks from calling into an activity whose fields are now null.
    viewVisibilitySwitch.setOnClickListener(null);
    viewVisibilitySwitch = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewResetPassword.setOnClickListener(null);
    viewResetPassword = null;
  }
}
