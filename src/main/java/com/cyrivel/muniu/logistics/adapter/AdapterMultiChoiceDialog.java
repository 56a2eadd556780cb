/*
 * Lists strings with a checkbox each and tracks which positions are checked, apart from the views.
 * checkedStates holds one flag per item, indexed like the data. toggle flips a flag and rebinds
 * that row, and convert reads the flag back into the checkbox. getCheckedPositions gathers the
 * indexes whose flag is true.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdapterMultiChoiceDialog extends BaseQuickAdapter<String, AdapterMultiChoiceDialog.ViewHolder> {
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txtItem)
        public TextView txtItem;
        @BindView(R.id.checkbox)
        public CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Flags are matched to items only by index, and the list is filled once in the constructor,
     * one false per item.
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    public AdapterMultiChoiceDialog(List<String> data) {
        super(R.layout.item_multi_choice_dialog, data);
        // data must not be null, because size() is called on it directly; every item starts
        // unchecked.
        for (int i = 0; i < data.size(); i++) {
            checkedStates.add(false);
        }
    }

    /**
     * Builds a new set on each call. For example, states [false, true, true] give {1, 2}, and an
     * empty list gives an empty set.
     */
    public Set<Integer> getCheckedPositions() {
        Set<Integer> positions = new HashSet<>();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                positions.add(i);
            }
        }
        return positions;
    }

    public void toggle(int position) {
        // Positions outside 0 to size minus 1, such as -1 from a row no longer laid out, are
        // ignored, with no exception and no rebind.
        if (position >= 0 && position < checkedStates.size()) {
            checkedStates.set(position, !checkedStates.get(position));
            // The checkbox is not changed directly; the rebind this triggers runs convert, which
            // reads the flipped flag.
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(AdapterMultiChoiceDialog.ViewHolder holder, String item) {
        holder.txtItem.setText(item);
        // The flag is found by the holder's layout position, so the checked states line up with
        // rows only while positions match data indexes.
        holder.checkbox.setChecked(checkedStates.get(holder.getLayoutPosition()));
    }

    @Override
    protected AdapterMultiChoiceDialog.ViewHolder createBaseViewHolder(View view) {
        return new AdapterMultiChoiceDialog.ViewHolder(view);
    }
}
