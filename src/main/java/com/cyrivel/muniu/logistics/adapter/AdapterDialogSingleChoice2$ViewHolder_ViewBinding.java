/*
 * Fills the text field of a string row holder on creation and nulls it in unbind(). unbind() works
 * once: a repeat call finds target null and throws.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterDialogSingleChoice2$ViewHolder_ViewBinding implements Unbinder {
    private AdapterDialogSingleChoice2.ViewHolder target;

    public AdapterDialogSingleChoice2$ViewHolder_ViewBinding(AdapterDialogSingleChoice2.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // This is an optional lookup, so the field stays null if the layout has no such id.
        viewHolder.txtItem = Utils.findOptionalViewAsType(view, R.id.txtItem, "field 'txtItem'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterDialogSingleChoice2.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.txtItem = null;
        }
    }
}
