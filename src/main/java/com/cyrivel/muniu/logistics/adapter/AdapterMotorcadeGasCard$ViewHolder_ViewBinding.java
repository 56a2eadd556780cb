/*
 * Fills the view fields of the gas-card row holder from its item view, and clears them again on
 * unbind. The constructor looks up each id under the source view and stores the cast result in the
 * holder's matching public field. unbind nulls those same fields and this object's holder
 * reference, so it can run only once. ButterKnife.bind in the holder's constructor finds this
 * class by its name.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterMotorcadeGasCard$ViewHolder_ViewBinding implements Unbinder {
    private AdapterMotorcadeGasCard.ViewHolder holder;

    /**
     * The holder is kept so that unbind can later null the fields it filled here.
     */
    public AdapterMotorcadeGasCard$ViewHolder_ViewBinding(AdapterMotorcadeGasCard.ViewHolder holder, View source) {
        this.holder = holder;

        // findOptionalViewAsType returns null, without throwing, when the id is missing under
        // source, so each field is null if the row layout lacks that view.
        holder.lytRoot = Utils.findOptionalViewAsType(source, R.id.lytRoot, "field 'lytRoot'", LinearLayout.class);
        holder.txtStatus = Utils.findOptionalViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        holder.txtCardNumber = Utils.findOptionalViewAsType(source, R.id.txtCardNumber, "field 'txtCardNumber'", TextView.class);
        holder.txtDriver = Utils.findOptionalViewAsType(source, R.id.txtDriver, "field 'txtDriver'", TextView.class);
        holder.txtTruck = Utils.findOptionalViewAsType(source, R.id.txtTruck, "field 'txtTruck'", TextView.class);
        holder.btnRecycle = Utils.findOptionalViewAsType(source, R.id.btnRecycle, "field 'btnRecycle'", Button.class);
        holder.btnLossReport = Utils.findOptionalViewAsType(source, R.id.btnLossReport, "field 'btnLossReport'", Button.class);
        holder.btnUseRecord = Utils.findOptionalViewAsType(source, R.id.btnUseRecord, "field 'btnUseRecord'", Button.class);
    }

    @Override
    public void unbind() {
        AdapterMotorcadeGasCard.ViewHolder holder = this.holder;
        // A null holder means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so the state check above catches any later unbind call.
        this.holder = null;

        holder.lytRoot = null;
        holder.txtStatus = null;
        holder.txtCardNumber = null;
        holder.txtDriver = null;
        holder.txtTruck = null;
        holder.btnRecycle = null;
        holder.btnLossReport = null;
        holder.btnUseRecord = null;
    }
}
