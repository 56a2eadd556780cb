/*
 * Connects MotorcadeFragment to its inflated layout. The constructor assigns the fragment's two
 * alternative layouts and five text views, then wires five clickable views to the reload and
 * navigation handlers. unbind reverses this in the same order: it nulls the target, clears the
 * fragment's view fields, then detaches and drops each listener. Calling it twice raises
 * IllegalStateException.
 */
package com.cyrivel.muniu.logistics.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class MotorcadeFragment_ViewBinding implements Unbinder {
  private MotorcadeFragment target;

  /**
   * The clicked views are held only by this object, so that unbind can remove their listeners
   * later.
   */
  private View viewReload;

  private View viewMotorcadeOrder;

  private View viewMotorcadeTruck;

  private View viewMotorcadeGasCard;

  private View viewMotorcadeBankCard;

  @UiThread
  public MotorcadeFragment_ViewBinding(final MotorcadeFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a layout without one of these ids, or with the wrong view class
    // there, fails here rather than on first use in the fragment.
    target.lytMotorcade = Utils.findRequiredViewAsType(source, R.id.lytMotorcade, "field 'lytMotorcade'", LinearLayout.class);
    target.lytNoMotorcade = Utils.findRequiredViewAsType(source, R.id.lytNoMotorcade, "field 'lytNoMotorcade'", LinearLayout.class);
    target.txtMotorcadeName = Utils.findRequiredViewAsType(source, R.id.txtMotorcadeName, "field 'txtMotorcadeName'", TextView.class);
    target.txtMotorcadeCaptain = Utils.findRequiredViewAsType(source, R.id.txtMotorcadeCaptain, "field 'txtMotorcadeCaptain'", TextView.class);
    target.txtTotalOrder = Utils.findRequiredViewAsType(source, R.id.txtTotalOrder, "field 'txtTotalOrder'", TextView.class);
    target.txtFinishedOrder = Utils.findRequiredViewAsType(source, R.id.txtFinishedOrder, "field 'txtFinishedOrder'", TextView.class);
    target.txtUnfinishedOrder = Utils.findRequiredViewAsType(source, R.id.txtUnfinishedOrder, "field 'txtUnfinishedOrder'", TextView.class);
    // btnReload is wired to refreshMotorcade and is not kept as a field on the fragment.
    view = Utils.findRequiredView(source, R.id.btnReload, "method 'refreshMotorcade'");
    viewReload = view;
    // The debouncing listener drops a second click that arrives before its main-thread reset, so a
    // double tap starts one request or one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refreshMotorcade();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytMotorcadeOrder, "method 'checkMotorcadeOrder'");
    viewMotorcadeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMotorcadeOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytMotorcadeTruck, "method 'checkMotorcadeTruck'");
    viewMotorcadeTruck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMotorcadeTruck();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytMotorcadeGasCard, "method 'checkMotorcadeGasCard'");
    viewMotorcadeGasCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMotorcadeGasCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytMotorcadeBankCard, "method 'checkMotorcadeBankCard'");
    viewMotorcadeBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMotorcadeBankCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotorcadeFragment target = this.target;
    // target doubles as the bound flag: it is null only after unbind, so repeated unbinding is
    // reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs after unbind must
    // not touch them.
    target.lytMotorcade = null;
    target.lytNoMotorcade = null;
    target.txtMotorcadeName = null;
    target.txtMotorcadeCaptain = null;
    target.txtTotalOrder = null;
    target.txtFinishedOrder = null;
    target.txtUnfinishedOrder = null;

    // The listeners are removed before the fields are dropped, because each anonymous listener
    // holds the fragment.
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewMotorcadeOrder.setOnClickListener(null);
    viewMotorcadeOrder = null;
    viewMotorcadeTruck.setOnClickListener(null);
    viewMotorcadeTruck = null;
    viewMotorcadeGasCard.setOnClickListener(null);
    viewMotorcadeGasCard = null;
    viewMotorcadeBankCard.setOnClickListener(null);
    viewMotorcadeBankCard = null;
  }
}
