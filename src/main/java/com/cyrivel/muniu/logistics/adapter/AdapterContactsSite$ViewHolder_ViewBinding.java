/*
 * Fills the site-type and site-info fields of a contact row holder on creation and nulls them in
 * unbind(). unbind() works only once: target is cleared first, so a second call throws.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

/**
 * Binds the site type and site info views of a row by id and releases them again in unbind().
 */
public class AdapterContactsSite$ViewHolder_ViewBinding implements Unbinder {
    private AdapterContactsSite.ViewHolder target;

    public AdapterContactsSite$ViewHolder_ViewBinding(AdapterContactsSite.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Required lookups throw at binding time if the row layout lacks either id, so the fields
        // are never left null.
        viewHolder.txtSiteType = Utils.findRequiredViewAsType(view, R.id.txtSiteType, "field 'txtSiteType'", TextView.class);
        viewHolder.txtSiteInfo = Utils.findRequiredViewAsType(view, R.id.txtSiteInfo, "field 'txtSiteInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterContactsSite.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.txtSiteType = null;
            viewHolder.txtSiteInfo = null;
        }
    }
}
