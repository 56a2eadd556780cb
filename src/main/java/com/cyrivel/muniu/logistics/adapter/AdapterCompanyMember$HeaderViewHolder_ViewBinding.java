/*
 * Fills the company-name field of a group row holder when it is created and clears it in unbind().
 * A second unbind() throws, because target is already null.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

/**
 * Binds the company-name view of a group row by id and keeps the holder so unbind() can release it.
 */
public class AdapterCompanyMember$HeaderViewHolder_ViewBinding implements Unbinder {
    private AdapterCompanyMember.HeaderViewHolder target;

    public AdapterCompanyMember$HeaderViewHolder_ViewBinding(AdapterCompanyMember.HeaderViewHolder headerViewHolder, View view) {
        this.target = headerViewHolder;
        // This is an optional lookup, so a layout without this id leaves the field null instead of
        // throwing.
        headerViewHolder.txtCompanyName = Utils.findOptionalViewAsType(view, R.id.txtCompanyName, "field 'txtCompanyName'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterCompanyMember.HeaderViewHolder headerViewHolder = this.target;
        if (headerViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Target is cleared before the field, so any repeat call is caught by the guard above.
            this.target = null;
            headerViewHolder.txtCompanyName = null;
        }
    }
}
