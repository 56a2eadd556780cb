package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import com.cyrivel.muniu.logistics.R;

/**
 * Binds the member name and phone views of a child row by id and remembers the holder for a().
 */
public class AdapterCompanyMember$ViewHolder_ViewBinding implements Unbinder {
    private AdapterCompanyMember.ViewHolder target;

    public AdapterCompanyMember$ViewHolder_ViewBinding(AdapterCompanyMember.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.txtMemberName = c_2.b(view, R.id.txtMemberName, "field 'txtMemberName'", TextView.class);
        viewHolder.txtMemberPhone = c_2.b(view, R.id.txtMemberPhone, "field 'txtMemberPhone'", TextView.class);
    }

    /**
     * The target is nulled before the fields, so only the first call succeeds and later ones throw
     * IllegalStateException.
     */
    @Override
    public void a() {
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
