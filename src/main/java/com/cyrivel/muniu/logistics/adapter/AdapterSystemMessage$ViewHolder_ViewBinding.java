/*
 * Fills and clears the four view fields of a system-message holder. ButterKnife.bind in the holder
 * finds this class by the holder's binary name plus the suffix.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterSystemMessage$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSystemMessage.ViewHolder target;

  public AdapterSystemMessage$ViewHolder_ViewBinding(AdapterSystemMessage.ViewHolder target,
      View source) {
    // Every lookup is required, so the view passed in, whether header or message, must contain all
    // four ids.
    this.target = target;

    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.imgMessage, "field 'imgMessage'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSystemMessage.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above.
    this.target = null;

    target.imgMessage = null;
    target.txtDate = null;
    target.txtTitle = null;
    target.txtContent = null;
  }
}
