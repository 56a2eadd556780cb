/*
 * Connects an ImageActivity to its layout. The constructor stores the title text and the
 * TouchImageView into the activity's fields and sends clicks on the back image to finishActivity
 * through a debounced listener. unbind clears the fields and the listener, and throws on a second
 * call.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.customView.TouchImageView;

public class ImageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already cleared.
   */
  private ImageActivity target;

  /**
   * Kept so unbind can remove the back image's click listener.
   */
  private View viewImgBack;

  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // Fails with an error naming touchImageView if that id is missing or is not a TouchImageView.
    target.touchImageView = Utils.findRequiredViewAsType(source, R.id.touchImageView, "field 'touchImageView'", TouchImageView.class);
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
    ImageActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.touchImageView = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
