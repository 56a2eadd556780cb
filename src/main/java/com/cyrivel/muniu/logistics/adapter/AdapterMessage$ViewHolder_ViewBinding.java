/*
 * Fills the message row holder's image view and three text views from the row view, and sets them
 * to null on unbind. Each lookup is optional, so a view missing from the layout leaves its field
 * null.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterMessage$ViewHolder_ViewBinding implements Unbinder {
    private AdapterMessage.ViewHolder target;

    public AdapterMessage$ViewHolder_ViewBinding(AdapterMessage.ViewHolder target, View source) {
        this.target = target;

        target.imgMessage = Utils.findOptionalViewAsType(source, R.id.imgMessage, "field 'imgMessage'", ImageView.class);
        target.txtDate = Utils.findOptionalViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.txtTitle = Utils.findOptionalViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtContent = Utils.findOptionalViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterMessage.ViewHolder target = this.target;
        // Clearing target first makes any later unbind call throw, so the binding can be used only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgMessage = null;
        target.txtDate = null;
        target.txtTitle = null;
        target.txtContent = null;
    }
}
