/*
 * Connects MineFragment to its inflated layout. The constructor fills the fragment's portrait
 * image, name and phone text views from the root view, then gives six views click listeners that
 * call the fragment's handler methods. unbind undoes this: it clears the fragment's view fields,
 * detaches every listener and nulls the target. It must run after the constructor and only once.
 */
package com.cyrivel.muniu.logistics.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The clickable views are kept here rather than on the fragment, so that unbind can reach them
   * to remove their listeners.
   */
  private View viewPersonalInfo;

  private View viewMyWallet;

  private View viewMyMessage;

  private View viewAccountSafety;

  private View viewAbout;

  private View viewExit;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type,
    // and the quoted string names the field in that error message.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lytPersonalInfo, "method 'checkPersonalInfo'");
    viewPersonalInfo = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before its reset has run on
    // the main thread, so a fast double tap calls checkPersonalInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkPersonalInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytMyWallet, "method 'checkMyWallet'");
    viewMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMyWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytMyMessage, "method 'checkMyMessage'");
    viewMyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMyMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytAccountSafety, "method 'checkAccountSafety'");
    viewAccountSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAccountSafety();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytAbout, "method 'checkAbout'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "method 'exit'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment keeps no reference to views from a layout that is
    // being torn down.
    target.imgPortrait = null;
    target.txtName = null;
    target.txtPhone = null;

    // Each listener captures the fragment, so removing it breaks the path from the view back to
    // the fragment.
    viewPersonalInfo.setOnClickListener(null);
    viewPersonalInfo = null;
    viewMyWallet.setOnClickListener(null);
    viewMyWallet = null;
    viewMyMessage.setOnClickListener(null);
    viewMyMessage = null;
    viewAccountSafety.setOnClickListener(null);
    viewAccountSafety = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
