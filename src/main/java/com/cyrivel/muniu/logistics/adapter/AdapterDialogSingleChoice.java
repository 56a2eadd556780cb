/*
 * Shows choice items as one-line rows, with each text taken from the item's toItemString. The base
 * adapter inflates the row layout and calls convert for each item with the holder made in
 * createBaseViewHolder.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.dialog2.ChoiceItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterDialogSingleChoice extends BaseQuickAdapter<ChoiceItem, AdapterDialogSingleChoice.ViewHolder> {

    public AdapterDialogSingleChoice(List<ChoiceItem> data) {
        super(R.layout.item_dialog_single_choice, data);
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        // Returning this subclass gives convert a holder whose text field ButterKnife has already
        // bound.
        return new ViewHolder(view);
    }

    @Override
    protected void convert(ViewHolder helper, ChoiceItem item) {
        helper.txtItem.setText(item.toItemString());
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txtItem)
        public TextView txtItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
