/*
 * Connects a MessageDetailActivity to its layout: the constructor looks up four text views into
 * the activity's fields and makes the back image call finishActivity, and unbind reverses both.
 * unbind may run once per binding, and a second call throws.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MessageDetailActivity target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View viewImgBack;

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtMsgTitle = Utils.findRequiredViewAsType(source, R.id.txtMsgTitle, "field 'txtMsgTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    // findRequiredView fails if the layout lacks imgBack, and the description string names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtMsgTitle = null;
    target.txtContent = null;
    target.txtDate = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
