/*
 * Shows gas cards as rows that display each card's number. The constructor supplies only the row
 * layout, so the data comes later through the base adapter. The base adapter then calls convert
 * with the holder made in createBaseViewHolder.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.GasCard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterGasCard extends BaseQuickAdapter<GasCard, AdapterGasCard.ViewHolder> {

    public AdapterGasCard() {
        super(R.layout.item_gas_card);
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        // Returning the subclass lets convert read the bound field without an id lookup.
        return new ViewHolder(view);
    }

    @Override
    protected void convert(ViewHolder helper, GasCard item) {
        helper.txtCardNumber.setText(item.getNumber());
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txtCardNumber)
        public TextView txtCardNumber;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
