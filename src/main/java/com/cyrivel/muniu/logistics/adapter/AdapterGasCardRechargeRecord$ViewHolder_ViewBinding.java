/*
 * Fills the recharge-record row holder's five text views from the inflated row view and sets them
 * back to null on unbind. ButterKnife.bind in the holder's constructor creates this class, which
 * it finds by its name. Each lookup is optional, so an id missing from the row leaves its field
 * null instead of throwing.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterGasCardRechargeRecord$ViewHolder_ViewBinding implements Unbinder {
    private AdapterGasCardRechargeRecord.ViewHolder target;

    public AdapterGasCardRechargeRecord$ViewHolder_ViewBinding(AdapterGasCardRechargeRecord.ViewHolder target, View source) {
        this.target = target;

        target.txtDate = Utils.findOptionalViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.txtTime = Utils.findOptionalViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.txtMoney = Utils.findOptionalViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
        target.txtStatus = Utils.findOptionalViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        target.txtDesc = Utils.findOptionalViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterGasCardRechargeRecord.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDate = null;
        target.txtTime = null;
        target.txtMoney = null;
        target.txtStatus = null;
        target.txtDesc = null;
    }
}
