/*
 * Fills the card-number field of a gas card row holder on creation and nulls it in unbind(). A
 * repeat unbind() throws, since target is already null.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterGasCard$ViewHolder_ViewBinding implements Unbinder {
    private AdapterGasCard.ViewHolder target;

    public AdapterGasCard$ViewHolder_ViewBinding(AdapterGasCard.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // This is an optional lookup, so the field stays null if the layout lacks the id.
        viewHolder.txtCardNumber = Utils.findOptionalViewAsType(view, R.id.txtCardNumber, "field 'txtCardNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterGasCard.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.txtCardNumber = null;
        }
    }
}
