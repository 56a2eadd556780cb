package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.GasCard;

import d.b.a.c.a.a;
import d.b.a.c.a.c_2;

/**
 * Lists gas cards, one row per card.
 */
public class AdapterGasCard extends a<GasCard, AdapterGasCard.ViewHolder> {

    public AdapterGasCard() {
        super(R.layout.item_gas_card);
    }

    @Override
    protected ViewHolder K(View view) {
        return new ViewHolder(view);
    }

    /**
     * Only the card number is shown, and no other card field is displayed.
     */
    @Override
    protected void J(ViewHolder helper, GasCard item) {
        helper.txtCardNumber.setText(item.getNumber());
    }

    public static class ViewHolder extends c_2 {

        @BindView(R.id.txtCardNumber)
        public TextView txtCardNumber;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.b(this, view);
        }
    }
}
