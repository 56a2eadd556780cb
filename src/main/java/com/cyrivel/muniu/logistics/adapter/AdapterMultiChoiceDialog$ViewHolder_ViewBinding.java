/*
 * Fills the two view fields of the multi-choice row holder from its item view, and clears them on
 * unbind. Both lookups are optional, so a missing id leaves its field null. unbind nulls the
 * fields and this object's holder reference, and a second call throws.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterMultiChoiceDialog$ViewHolder_ViewBinding implements Unbinder {
    private AdapterMultiChoiceDialog.ViewHolder holder;

    public AdapterMultiChoiceDialog$ViewHolder_ViewBinding(AdapterMultiChoiceDialog.ViewHolder holder, View source) {
        // Kept only so that unbind can clear this holder's fields.
        this.holder = holder;

        holder.txtItem = Utils.findOptionalViewAsType(source, R.id.txtItem, "field 'txtItem'", TextView.class);
        holder.checkbox = Utils.findOptionalViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        AdapterMultiChoiceDialog.ViewHolder holder = this.holder;
        // A null holder means the fields were already cleared, so a repeated unbind throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        holder.txtItem = null;
        holder.checkbox = null;
    }
}
