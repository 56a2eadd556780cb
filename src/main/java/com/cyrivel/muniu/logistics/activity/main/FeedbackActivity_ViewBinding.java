/*
 * Connects a FeedbackActivity to its layout. The constructor stores the title text and the
 * feedback edit box into the activity's fields. It then attaches debounced click listeners that
 * send the back image to finishActivity and the submit button to feedback. unbind clears both
 * fields and both listeners, and throws if it is called again.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the binding as used up.
   */
  private FeedbackActivity target;

  private View viewImgBack;

  /**
   * Kept so unbind can detach the submit button's listener.
   */
  private View viewBtnSubmit;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // Fails with an error naming editFeedBack if the layout lacks that id or the view is not an
    // EditText.
    target.editFeedBack = Utils.findRequiredViewAsType(source, R.id.editFeedBack, "field 'editFeedBack'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
    // The description names the method so that a missing button is reported against feedback.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'feedback'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.editFeedBack = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
