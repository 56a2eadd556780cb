package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.dialog2.ChoiceItem;

import d.b.a.c.a.a;
import d.b.a.c.a.c_2;

import java.util.List;

/**
 * Single-choice dialog list in which each row shows the item's toItemString text.
 */
public class AdapterDialogSingleChoice extends a<ChoiceItem, AdapterDialogSingleChoice.ViewHolder> {

    public AdapterDialogSingleChoice(List<ChoiceItem> data) {
        super(R.layout.item_dialog_single_choice, data);
    }

    /**
     * Each inflated row gets its own holder, which binds txtItem on construction.
     */
    @Override
    protected ViewHolder K(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void J(ViewHolder helper, ChoiceItem item) {
        helper.txtItem.setText(item.toItemString());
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
