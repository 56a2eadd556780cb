package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

/**
 * Looks up the six bill-row views by id and keeps the holder so unbind() can clear them later.
 * The lookups are optional: the adapter makes the same holder for month headers, the empty view
 * and the load-more footer, which lack these views.
 */
public class AdapterBill$ViewHolder_ViewBinding implements Unbinder {
    private AdapterBill.ViewHolder target;

    public AdapterBill$ViewHolder_ViewBinding(AdapterBill.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.txtDate = Utils.findOptionalViewAsType(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        viewHolder.txtTime = Utils.findOptionalViewAsType(view, R.id.txtTime, "field 'txtTime'", TextView.class);
        viewHolder.imgType = Utils.findOptionalViewAsType(view, R.id.imgType, "field 'imgType'", ImageView.class);
        viewHolder.txtMoney = Utils.findOptionalViewAsType(view, R.id.txtMoney, "field 'txtMoney'", TextView.class);
        viewHolder.txtStatus = Utils.findOptionalViewAsType(view, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        viewHolder.txtDesc = Utils.findOptionalViewAsType(view, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    }

    /**
     * Works once only. The target is cleared before the fields, so a repeat call throws
     * IllegalStateException instead of touching a released holder.
     */
    @Override
    public void unbind() {
        AdapterBill.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.txtDate = null;
            viewHolder.txtTime = null;
            viewHolder.imgType = null;
            viewHolder.txtMoney = null;
            viewHolder.txtStatus = null;
            viewHolder.txtDesc = null;
        }
    }
}
