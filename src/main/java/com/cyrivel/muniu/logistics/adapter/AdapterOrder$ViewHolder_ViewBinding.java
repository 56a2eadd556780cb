/*
 * Connects the view fields of an order row holder to the views inside that row, and clears them
 * again on unbind. The constructor looks up each view once by id in the given row and stores it on
 * the holder. unbind nulls the same fields and may run only once. ButterKnife.bind in the holder's
 * constructor finds this class from the holder's binary name plus the _ViewBinding suffix, so the
 * class name must follow the holder's name.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterOrder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AdapterOrder.ViewHolder target;

  /**
   * source is the row's root view, and every lookup searches below it, so each id must exist in
   * the row layout.
   */
  public AdapterOrder$ViewHolder_ViewBinding(AdapterOrder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field from the description string when
    // the id is missing or the view has another type, so a layout change surfaces here on the
    // first bind.
    target.lytRoot = Utils.findRequiredViewAsType(source, R.id.lytRoot, "field 'lytRoot'", LinearLayout.class);
    target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txtOrderNumber, "field 'txtOrderNumber'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtDeparture = Utils.findRequiredViewAsType(source, R.id.txtDeparture, "field 'txtDeparture'", TextView.class);
    target.txtDestination = Utils.findRequiredViewAsType(source, R.id.txtDestination, "field 'txtDestination'", TextView.class);
    target.txtMotorcade = Utils.findRequiredViewAsType(source, R.id.txtMotorcade, "field 'txtMotorcade'", TextView.class);
    target.lytDriverInfo = Utils.findRequiredViewAsType(source, R.id.lytDriverInfo, "field 'lytDriverInfo'", LinearLayout.class);
    target.txtDriverInfo = Utils.findRequiredViewAsType(source, R.id.txtDriverInfo, "field 'txtDriverInfo'", TextView.class);
    target.lytPlateNumber = Utils.findRequiredViewAsType(source, R.id.lytPlateNumber, "field 'lytPlateNumber'", LinearLayout.class);
    target.txtPlateNumber = Utils.findRequiredViewAsType(source, R.id.txtPlateNumber, "field 'txtPlateNumber'", TextView.class);
    target.txtFreight = Utils.findRequiredViewAsType(source, R.id.txtFreight, "field 'txtFreight'", TextView.class);
    target.lytHandle = Utils.findRequiredViewAsType(source, R.id.lytHandle, "field 'lytHandle'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btnComplete, "field 'btnComplete'", Button.class);
    target.btnPayFirstMoney = Utils.findRequiredViewAsType(source, R.id.btnPayFirstMoney, "field 'btnPayFirstMoney'", Button.class);
    target.btnPayEndMoney = Utils.findRequiredViewAsType(source, R.id.btnPayEndMoney, "field 'btnPayEndMoney'", Button.class);
    target.btnConfirmTruckDepart = Utils.findRequiredViewAsType(source, R.id.btnConfirmTruckDepart, "field 'btnConfirmTruckDepart'", Button.class);
    target.btnProductDelivered = Utils.findRequiredViewAsType(source, R.id.btnProductDelivered, "field 'btnProductDelivered'", Button.class);
    target.btnProductArrived = Utils.findRequiredViewAsType(source, R.id.btnProductArrived, "field 'btnProductArrived'", Button.class);
    target.btnFinished = Utils.findRequiredViewAsType(source, R.id.btnFinished, "field 'btnFinished'", Button.class);
  }

  @Override
  public void unbind() {
    AdapterOrder.ViewHolder target = this.target;
    // A second call is treated as a usage error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views. The list matches the
    // constructor's list field for field.
    target.lytRoot = null;
    target.txtOrderNumber = null;
    target.txtStatus = null;
    target.txtDeparture = null;
    target.txtDestination = null;
    target.txtMotorcade = null;
    target.lytDriverInfo = null;
    target.txtDriverInfo = null;
    target.lytPlateNumber = null;
    target.txtPlateNumber = null;
    target.txtFreight = null;
    target.lytHandle = null;
    target.btnCancel = null;
    target.btnComplete = null;
    target.btnPayFirstMoney = null;
    target.btnPayEndMoney = null;
    target.btnConfirmTruckDepart = null;
    target.btnProductDelivered = null;
    target.btnProductArrived = null;
    target.btnFinished = null;
  }
}
