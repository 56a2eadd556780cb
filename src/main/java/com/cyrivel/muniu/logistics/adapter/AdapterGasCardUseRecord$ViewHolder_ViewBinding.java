/*
 * Fills the use-record row holder's four text views from the row view and sets them to null on
 * unbind. The lookups are optional, so a missing id leaves its field null rather than throwing.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterGasCardUseRecord$ViewHolder_ViewBinding implements Unbinder {
    private AdapterGasCardUseRecord.ViewHolder target;

    public AdapterGasCardUseRecord$ViewHolder_ViewBinding(AdapterGasCardUseRecord.ViewHolder target, View source) {
        this.target = target;

        target.txtUseTime = Utils.findOptionalViewAsType(source, R.id.txtUseTime, "field 'txtUseTime'", TextView.class);
        target.txtPlateNumber = Utils.findOptionalViewAsType(source, R.id.txtPlateNumber, "field 'txtPlateNumber'", TextView.class);
        target.txtDriverName = Utils.findOptionalViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", TextView.class);
        target.txtDriverPhone = Utils.findOptionalViewAsType(source, R.id.txtDriverPhone, "field 'txtDriverPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterGasCardUseRecord.ViewHolder target = this.target;
        // Because target is cleared before the views, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtUseTime = null;
        target.txtPlateNumber = null;
        target.txtDriverName = null;
        target.txtDriverPhone = null;
    }
}
