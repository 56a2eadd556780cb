/*
 * Attaches an AddMotorcadeBankCardActivity to its layout: five views are looked up into the
 * activity's fields. The back image, bank row and bind button are routed to finishActivity,
 * selectBank and bindBankCard. Each required view must exist with the expected type, or the lookup
 * fails at bind time. unbind clears the fields and listeners and refuses to run twice.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AddMotorcadeBankCardActivity_ViewBinding implements Unbinder {
  private AddMotorcadeBankCardActivity target;

  /**
   * The three clicked views are kept only so unbind can remove their listeners.
   */
  private View viewImgBack;

  private View viewLytBank;

  private View viewBtnBind;

  public AddMotorcadeBankCardActivity_ViewBinding(final AddMotorcadeBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editIDCardNo = Utils.findRequiredViewAsType(source, R.id.editIDCardNo, "field 'editIDCardNo'", EditText.class);
    target.editCardNo = Utils.findRequiredViewAsType(source, R.id.editCardNo, "field 'editCardNo'", EditText.class);
    target.txtBank = Utils.findRequiredViewAsType(source, R.id.txtBank, "field 'txtBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytBank, "method 'selectBank'");
    viewLytBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBind, "method 'bindBankCard'");
    viewBtnBind = view;
    // With the debouncing listener, a fast double tap on the bind button calls bindBankCard once
    // rather than submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindBankCard();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local before nulling the field lets the rest of unbind use it,
    // while the binding already reports itself cleared.
    AddMotorcadeBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.editName = null;
    target.editIDCardNo = null;
    target.editCardNo = null;
    target.txtBank = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLytBank.setOnClickListener(null);
    viewLytBank = null;
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
  }
}
