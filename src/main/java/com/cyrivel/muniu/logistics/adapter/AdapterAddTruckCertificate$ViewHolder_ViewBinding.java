/*
 * Fills the certificate row holder's image and name fields from the row view. unbind() works once
 * per instance: target is cleared first, so a second call finds null and throws.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

/**
 * Binds the holder's image and name views by id and keeps the holder so unbind() can clear them.
 */
public class AdapterAddTruckCertificate$ViewHolder_ViewBinding implements Unbinder {
    private AdapterAddTruckCertificate.ViewHolder target;

    public AdapterAddTruckCertificate$ViewHolder_ViewBinding(AdapterAddTruckCertificate.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // These are required lookups, so a row layout without either id throws here rather than
        // leaving a null field for convert to hit.
        viewHolder.imgCert = Utils.findRequiredViewAsType(view, R.id.imgCert, "field 'imgCert'", ImageView.class);
        viewHolder.txtCertName = Utils.findRequiredViewAsType(view, R.id.txtCertName, "field 'txtCertName'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterAddTruckCertificate.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            viewHolder.imgCert = null;
            viewHolder.txtCertName = null;
        }
    }
}
