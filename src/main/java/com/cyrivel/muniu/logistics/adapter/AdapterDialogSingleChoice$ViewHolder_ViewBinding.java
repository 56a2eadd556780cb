/*
 * Fills the single text field of a choice row holder on creation and nulls it in unbind(). A
 * second unbind() throws, because target is already null.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterDialogSingleChoice$ViewHolder_ViewBinding implements Unbinder {
    private AdapterDialogSingleChoice.ViewHolder target;

    public AdapterDialogSingleChoice$ViewHolder_ViewBinding(AdapterDialogSingleChoice.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // This is an optional lookup, so a missing id leaves the field null rather than throwing.
        viewHolder.txtItem = Utils.findOptionalViewAsType(view, R.id.txtItem, "field 'txtItem'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterDialogSingleChoice.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.txtItem = null;
        }
    }
}
