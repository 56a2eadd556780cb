package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;

import d.b.a.c.a.a;
import d.b.a.c.a.c_2;

import java.util.List;

/**
 * Uses the same row layout as AdapterDialogSingleChoice, but the items are plain strings shown
 * unchanged.
 */
public class AdapterDialogSingleChoice2 extends a<String, AdapterDialogSingleChoice2.ViewHolder> {

    public AdapterDialogSingleChoice2(List<String> data) {
        super(R.layout.item_dialog_single_choice, data);
    }

    @Override
    protected ViewHolder K(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void J(ViewHolder helper, String item) {
        helper.txtItem.setText(item);
    }

    public static class ViewHolder extends c_2 {

        @BindView(R.id.txtItem)
        public TextView txtItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.b(this, view);
        }
    }
}
