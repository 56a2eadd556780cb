/*
 * Fills the certificate row holder's image and name views from the row view and sets them to null
 * on unbind. Unlike the other row bindings, these lookups are required, so a layout missing either
 * id throws when the holder is created.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterMotorcadeCert$ViewHolder_ViewBinding implements Unbinder {
    private AdapterMotorcadeCert.ViewHolder target;

    public AdapterMotorcadeCert$ViewHolder_ViewBinding(AdapterMotorcadeCert.ViewHolder target, View source) {
        this.target = target;

        target.imgCert = Utils.findRequiredViewAsType(source, R.id.imgCert, "field 'imgCert'", ImageView.class);
        target.txtCertName = Utils.findRequiredViewAsType(source, R.id.txtCertName, "field 'txtCertName'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterMotorcadeCert.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.imgCert = null;
        target.txtCertName = null;
    }
}
