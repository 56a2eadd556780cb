/*
 * Fills the bank-card row holder's card container, bank logo, card number, owner, set-default area
 * and unbind button from the row view, and sets all six to null on unbind. Lookups are optional,
 * so an id missing from the layout leaves its field null rather than throwing.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

public class AdapterMotorcadeBankCard$ViewHolder_ViewBinding implements Unbinder {
    private AdapterMotorcadeBankCard.ViewHolder target;

    public AdapterMotorcadeBankCard$ViewHolder_ViewBinding(AdapterMotorcadeBankCard.ViewHolder target, View source) {
        this.target = target;

        // cardView is package-private in the holder, and this class can still set it because it is
        // in the same package.
        target.cardView = Utils.findOptionalViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.imgBank = Utils.findOptionalViewAsType(source, R.id.imgBank, "field 'imgBank'", ImageView.class);
        target.txtCardNumber = Utils.findOptionalViewAsType(source, R.id.txtCardNumber, "field 'txtCardNumber'", TextView.class);
        target.txtOwner = Utils.findOptionalViewAsType(source, R.id.txtOwner, "field 'txtOwner'", TextView.class);
        target.lytSetDefault = Utils.findOptionalViewAsType(source, R.id.lytSetDefault, "field 'lytSetDefault'", LinearLayout.class);
        target.btnUnbind = Utils.findOptionalViewAsType(source, R.id.btnUnbind, "field 'btnUnbind'", Button.class);
    }

    @Override
    public void unbind() {
        AdapterMotorcadeBankCard.ViewHolder target = this.target;
        // Clearing target before the views makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.imgBank = null;
        target.txtCardNumber = null;
        target.txtOwner = null;
        target.lytSetDefault = null;
        target.btnUnbind = null;
    }
}
