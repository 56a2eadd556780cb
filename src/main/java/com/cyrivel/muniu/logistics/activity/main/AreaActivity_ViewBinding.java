/*
 * Connects an AreaActivity to its layout. The constructor looks up the title text, the area list
 * and the side bar by id and stores them in the activity's fields. It then attaches debounced
 * click listeners that send the back image to finishActivity and the reset text to reset. unbind
 * undoes all of this, and a second call throws because the target is already cleared.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.sidebar.SideBar;

public class AreaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AreaActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  private View viewImgBack;

  private View viewTxtReset;

  public AreaActivity_ViewBinding(final AreaActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is missing from the
    // layout or the view has a different type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerViewArea = Utils.findRequiredViewAsType(source, R.id.recyclerViewArea, "field 'recyclerViewArea'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtReset, "method 'reset'");
    viewTxtReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset();
      }
    });
  }

  @Override
  public void unbind() {
    AreaActivity target = this.target;
    // Makes unbind a one-time call, so an unbinder cannot be reused after its views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerViewArea = null;
    target.sideBar = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtReset.setOnClickListener(null);
    viewTxtReset = null;
  }
}
