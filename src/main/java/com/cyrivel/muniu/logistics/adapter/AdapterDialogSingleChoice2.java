/*
 * Shows plain strings as one-line rows, each set as is. It shares the row layout used by the
 * choice-item dialog adapter.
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

public class AdapterDialogSingleChoice2 extends BaseQuickAdapter<String, AdapterDialogSingleChoice2.ViewHolder> {

    public AdapterDialogSingleChoice2(List<String> data) {
        super(R.layout.item_dialog_single_choice, data);
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        // The base adapter builds holders through this method, so convert can reach the bound text
        // field directly.
        return new ViewHolder(view);
    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        helper.txtItem.setText(item);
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
