/*
 * Fills the view fields of the order row holder from its item view, and clears them on unbind. The
 * constructor finds each view id under source, casts it and stores it in the holder's public field
 * of the same name. This covers the row container, the order texts, the lytHandle container and
 * eight action buttons. unbind nulls every one of those fields and then refuses any later call.
 * ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterMotorcadeOrder$ViewHolder_ViewBinding implements Unbinder {
    private AdapterMotorcadeOrder.ViewHolder holder;

    public AdapterMotorcadeOrder$ViewHolder_ViewBinding(AdapterMotorcadeOrder.ViewHolder holder, View source) {
        // Kept only so that unbind knows which holder's fields to clear.
        this.holder = holder;

        // Each lookup is optional: a view id missing from the layout leaves that field null
        // instead of throwing.
        holder.lytRoot = Utils.findOptionalViewAsType(source, R.id.lytRoot, "field 'lytRoot'", LinearLayout.class);
        holder.txtOrderNumber = Utils.findOptionalViewAsType(source, R.id.txtOrderNumber, "field 'txtOrderNumber'", TextView.class);
        holder.txtStatus = Utils.findOptionalViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        holder.txtDeparture = Utils.findOptionalViewAsType(source, R.id.txtDeparture, "field 'txtDeparture'", TextView.class);
        holder.txtDestination = Utils.findOptionalViewAsType(source, R.id.txtDestination, "field 'txtDestination'", TextView.class);
        holder.txtMotorcade = Utils.findOptionalViewAsType(source, R.id.txtMotorcade, "field 'txtMotorcade'", TextView.class);
        holder.txtFreight = Utils.findOptionalViewAsType(source, R.id.txtFreight, "field 'txtFreight'", TextView.class);
        // lytHandle is bound separately from the buttons; the adapter hides this whole container
        // apart from each button's own visibility.
        holder.lytHandle = Utils.findOptionalViewAsType(source, R.id.lytHandle, "field 'lytHandle'", LinearLayout.class);
        holder.btnCancel = Utils.findOptionalViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        holder.btnComplete = Utils.findOptionalViewAsType(source, R.id.btnComplete, "field 'btnComplete'", Button.class);
        holder.btnPayFirstMoney = Utils.findOptionalViewAsType(source, R.id.btnPayFirstMoney, "field 'btnPayFirstMoney'", Button.class);
        holder.btnPayEndMoney = Utils.findOptionalViewAsType(source, R.id.btnPayEndMoney, "field 'btnPayEndMoney'", Button.class);
        holder.btnConfirmTruckDepart = Utils.findOptionalViewAsType(source, R.id.btnConfirmTruckDepart, "field 'btnConfirmTruckDepart'", Button.class);
        holder.btnProductDelivered = Utils.findOptionalViewAsType(source, R.id.btnProductDelivered, "field 'btnProductDelivered'", Button.class);
        holder.btnProductArrived = Utils.findOptionalViewAsType(source, R.id.btnProductArrived, "field 'btnProductArrived'", Button.class);
        holder.btnFinished = Utils.findOptionalViewAsType(source, R.id.btnFinished, "field 'btnFinished'", Button.class);
    }

    @Override
    public void unbind() {
        AdapterMotorcadeOrder.ViewHolder holder = this.holder;
        // A null holder means the bindings were already cleared, so a repeated unbind throws
        // IllegalStateException.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so the check above rejects any later call, even though the fields below
        // are still being reset.
        this.holder = null;

        // The fields nulled here are the same sixteen set in the constructor; any field added
        // there must be added here as well.
        holder.lytRoot = null;
        holder.txtOrderNumber = null;
        holder.txtStatus = null;
        holder.txtDeparture = null;
        holder.txtDestination = null;
        holder.txtMotorcade = null;
        holder.txtFreight = null;
        holder.lytHandle = null;
        holder.btnCancel = null;
        holder.btnComplete = null;
        holder.btnPayFirstMoney = null;
        holder.btnPayEndMoney = null;
        holder.btnConfirmTruckDepart = null;
        holder.btnProductDelivered = null;
        holder.btnProductArrived = null;
        holder.btnFinished = null;
    }
}
