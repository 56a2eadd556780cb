/*
 * Shows a list of strings, one per row, each in the row's txtItem view, for a single-choice list.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterSingleChoiceDialog2 extends BaseQuickAdapter<String, AdapterSingleChoiceDialog2.ViewHolder> {
    public AdapterSingleChoiceDialog2(List<String> lstData) {
        // The row layout must contain a TextView with id txtItem, or creating a holder fails.
        super(R.layout.item_single_choice_dialog2, lstData);
    }

    @Override
    protected void convert(ViewHolder vh, String item) {
        vh.txtItem.setText(item);
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txtItem)
        public TextView txtItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
