/*
 * Fills the view fields of the truck row holder from its item view: the swipe layout, the delete
 * button, three texts and the check-detail container. Unlike the other row bindings, every lookup
 * is required and fails at once if a view id is missing. unbind nulls all six fields and then
 * rejects any later call.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;
import com.daimajia.swipe.SwipeLayout;

public class AdapterMotorcadeTruck$ViewHolder_ViewBinding implements Unbinder {
    private AdapterMotorcadeTruck.ViewHolder holder;

    public AdapterMotorcadeTruck$ViewHolder_ViewBinding(AdapterMotorcadeTruck.ViewHolder holder, View source) {
        // Kept only so that unbind can clear this holder's fields.
        this.holder = holder;

        // findRequiredViewAsType throws IllegalStateException when the id is missing under source,
        // so a layout without any of these six views fails while the holder is built, not later in
        // convert.
        holder.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
        holder.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
        holder.txtPlateNumber = Utils.findRequiredViewAsType(source, R.id.txtPlateNumber, "field 'txtPlateNumber'", TextView.class);
        holder.txtDriverInfo = Utils.findRequiredViewAsType(source, R.id.txtDriverInfo, "field 'txtDriverInfo'", TextView.class);
        holder.txtTruckInfo = Utils.findRequiredViewAsType(source, R.id.txtTruckInfo, "field 'txtTruckInfo'", TextView.class);
        holder.lytCheckDetail = Utils.findRequiredViewAsType(source, R.id.lytCheckDetail, "field 'lytCheckDetail'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdapterMotorcadeTruck.ViewHolder holder = this.holder;
        // A second unbind finds the holder already null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so any later unbind call is rejected by the check above.
        this.holder = null;

        holder.swipeLayout = null;
        holder.btnDelete = null;
        holder.txtPlateNumber = null;
        holder.txtDriverInfo = null;
        holder.txtTruckInfo = null;
        holder.lytCheckDetail = null;
    }
}
