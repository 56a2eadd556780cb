/*
 * Connects MainActivity's four tab layouts. Each one is looked up once, cast to LinearLayout, and
 * stored in the matching field. Each also gets a debounced click listener that passes the tapped
 * view to switchFragment, which tells the tabs apart by id. unbind clears the four fields,
 * detaches the four listeners, and throws if it is called a second time.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private MainActivity target;

  /**
   * The four view fields keep the clicked views so their listeners can be removed in unbind,
   * independently of the activity's fields.
   */
  private View viewLytMain;

  private View viewLytMyOrder;

  private View viewLytMotorcade;

  private View viewLytMine;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener. The description names both, so
    // a missing id is reported against each.
    view = Utils.findRequiredView(source, R.id.lytMain, "field 'lytMain' and method 'switchFragment'");
    // castView fails with an error naming the field if the view is not a LinearLayout.
    target.lytMain = Utils.castView(view, R.id.lytMain, "field 'lytMain'", LinearLayout.class);
    viewLytMain = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main loop, so a quick double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded so switchFragment can read its id.
        target.switchFragment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lytMyOrder, "field 'lytMyOrder' and method 'switchFragment'");
    target.lytMyOrder = Utils.castView(view, R.id.lytMyOrder, "field 'lytMyOrder'", LinearLayout.class);
    viewLytMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchFragment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lytMotorcade, "field 'lytMotorcade' and method 'switchFragment'");
    target.lytMotorcade = Utils.castView(view, R.id.lytMotorcade, "field 'lytMotorcade'", LinearLayout.class);
    viewLytMotorcade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchFragment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lytMine, "field 'lytMine' and method 'switchFragment'");
    target.lytMine = Utils.castView(view, R.id.lytMine, "field 'lytMine'", LinearLayout.class);
    viewLytMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchFragment(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Prevents a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytMain = null;
    target.lytMyOrder = null;
    target.lytMotorcade = null;
    target.lytMine = null;

    // Listeners are removed from the stored views because the activity's fields were nulled just
    // above.
    viewLytMain.setOnClickListener(null);
    viewLytMain = null;
    viewLytMyOrder.setOnClickListener(null);
    viewLytMyOrder = null;
    viewLytMotorcade.setOnClickListener(null);
    viewLytMotorcade = null;
    viewLytMine.setOnClickListener(null);
    viewLytMine = null;
  }
}
