/*
 * Fills and clears the single text field of a choice row holder. ButterKnife.bind in the holder
 * finds this class by the holder's binary name.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterSingleChoiceDialog2$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSingleChoiceDialog2.ViewHolder target;

  public AdapterSingleChoiceDialog2$ViewHolder_ViewBinding(AdapterSingleChoiceDialog2.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception if the row lacks txtItem or if that view is not a TextView.
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txtItem, "field 'txtItem'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSingleChoiceDialog2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtItem = null;
  }
}
