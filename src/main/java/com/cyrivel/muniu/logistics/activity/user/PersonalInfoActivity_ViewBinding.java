/*
 * Binds PersonalInfoActivity's annotated fields and click methods to views found under a root
 * view. The constructor looks up each required view by id, casts it to its field type, and sets
 * DebouncingOnClickListeners that forward to readLargePortrait, finishActivity or changePortrait.
 * The three clicked views are kept so unbind can detach their listeners once it has cleared the
 * activity's fields. unbind may run only once.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked there to refuse a second call.
   */
  private PersonalInfoActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set in the constructor.
   */
  private View viewPortrait;

  private View viewBack;

  private View viewPortraitLayout;

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // imgPortrait is both a field and a click target, so it is found once, cast, stored and given
    // the listener that opens the large portrait.
    view = Utils.findRequiredView(source, R.id.imgPortrait, "field 'imgPortrait' and method 'readLargePortrait'");
    target.imgPortrait = Utils.castView(view, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    viewPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readLargePortrait();
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txtCompanyName, "field 'txtCompanyName'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txtArea, "field 'txtArea'", TextView.class);
    target.txtFixedTelephone = Utils.findRequiredViewAsType(source, R.id.txtFixedTelephone, "field 'txtFixedTelephone'", TextView.class);
    target.txtContactPerson = Utils.findRequiredViewAsType(source, R.id.txtContactPerson, "field 'txtContactPerson'", TextView.class);
    // imgBack and lytPortrait bind only a method, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytPortrait, "method 'changePortrait'");
    viewPortraitLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePortrait();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgPortrait = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtCompanyName = null;
    target.txtArea = null;
    target.txtFixedTelephone = null;
    target.txtContactPerson = null;

    // Detaching listeners stops clicks from reaching an activity whose fields are now null.
    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPortraitLayout.setOnClickListener(null);
    viewPortraitLayout = null;
  }
}
