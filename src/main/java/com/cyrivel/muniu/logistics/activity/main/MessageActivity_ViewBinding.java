/*
 * Connects a MessageActivity to its layout. The constructor stores the radio group into the
 * activity's field and sends clicks on the back image to finishActivity through a debounced
 * listener. unbind clears the field and the listener, and throws if it is called twice.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already used.
   */
  private MessageActivity target;

  private View viewImgBack;

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming radioGroup if that id is missing or is not a RadioGroup.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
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
    MessageActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;

    // Removing the listener releases the anonymous class, which refers to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
