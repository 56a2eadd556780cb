package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.cyrivel.muniu.logistics.R;

/**
 * Looks up the six bill-row views by id and keeps the holder so a() can clear them later.
 */
public class AdapterBill$ViewHolder_ViewBinding implements Unbinder {
    private AdapterBill.ViewHolder target;

    public AdapterBill$ViewHolder_ViewBinding(AdapterBill.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.txtDate = c_2.b(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        viewHolder.txtTime = c_2.b(view, R.id.txtTime, "field 'txtTime'", TextView.class);
        viewHolder.imgType = c_2.b(view, R.id.imgType, "field 'imgType'", ImageView.class);
        viewHolder.txtMoney = c_2.b(view, R.id.txtMoney, "field 'txtMoney'", TextView.class);
        viewHolder.txtStatus = c_2.b(view, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        viewHolder.txtDesc = c_2.b(view, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    }

    /**
     * Works once only. The target is cleared before the fields, so a repeat call throws
     * IllegalStateException instead of touching a released holder.
     */
    @Override
    public void a() {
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
