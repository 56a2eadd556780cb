/*
 * Shows gas-card use records as a flat list with one row per record: use time, plate number,
 * driver name and driver phone. Each row's holder binds its views through ButterKnife when it is
 * created, and convert then copies the record's strings into them.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.GasCardUseRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterGasCardUseRecord extends BaseQuickAdapter<GasCardUseRecord, AdapterGasCardUseRecord.ViewHolder> {

    public AdapterGasCardUseRecord() {
        // The initial data is null, so the list stays empty until the caller supplies records.
        super(R.layout.item_gas_card_use_record, null);
    }

    @Override
    protected void convert(ViewHolder helper, GasCardUseRecord item) {
        helper.txtUseTime.setText(item.getTimeStr());
        helper.txtPlateNumber.setText(item.getPlateNumber());
        helper.txtDriverName.setText(item.getDriverName());
        helper.txtDriverPhone.setText(item.getDriverPhone());
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        // Returning the subclass here lets convert use the holder's bound fields directly.
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txtUseTime)
        public TextView txtUseTime;
        @BindView(R.id.txtPlateNumber)
        public TextView txtPlateNumber;
        @BindView(R.id.txtDriverName)
        public TextView txtDriverName;
        @BindView(R.id.txtDriverPhone)
        public TextView txtDriverPhone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
