/*
 * Fills the name and phone fields of a member row holder when it is created and nulls both in
 * unbind(). unbind() works once per binding: after it, target is null and a repeat call throws.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

/**
 * Binds the member name and phone views of a child row by id and remembers the holder for unbind().
 */
public class AdapterCompanyMember$ViewHolder_ViewBinding implements Unbinder {
    private AdapterCompanyMember.ViewHolder target;

    public AdapterCompanyMember$ViewHolder_ViewBinding(AdapterCompanyMember.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Optional lookups return null rather than throwing when an id is absent, so a layout
        // missing either view leaves that field null.
        viewHolder.txtMemberName = Utils.findOptionalViewAsType(view, R.id.txtMemberName, "field 'txtMemberName'", TextView.class);
        viewHolder.txtMemberPhone = Utils.findOptionalViewAsType(view, R.id.txtMemberPhone, "field 'txtMemberPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterCompanyMember.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.txtMemberName = null;
            viewHolder.txtMemberPhone = null;
        }
    }
}
