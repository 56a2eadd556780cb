/*
 * Shows fleet trucks as swipeable RecyclerView rows and reports taps by adapter position to one
 * TruckListener. The mode field decides per bind whether a row can be swiped to reveal delete and
 * whether the check-detail area shows. setMode rebinds all rows so they pick up the new mode.
 * removeById drops one truck and animates its removal. Click handlers read the holder's layout
 * position and the listener at tap time, so positions stay current after removals, and a null
 * listener makes taps do nothing.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.daimajia.swipe.SwipeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterMotorcadeTruck extends BaseQuickAdapter<MotorcadeTruck, AdapterMotorcadeTruck.ViewHolder> {

    /**
     * Positions are layout positions read when tapped, so the receiver must look the truck up in
     * the current data by index.
     */
    public interface TruckListener {
        void onItemClick(int position);

        void onDelete(int position);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.swipeLayout)
        public SwipeLayout swipeLayout;
        @BindView(R.id.btnDelete)
        public Button btnDelete;
        @BindView(R.id.txtPlateNumber)
        public TextView txtPlateNumber;
        @BindView(R.id.txtDriverInfo)
        public TextView txtDriverInfo;
        @BindView(R.id.txtTruckInfo)
        public TextView txtTruckInfo;
        @BindView(R.id.lytCheckDetail)
        public LinearLayout lytCheckDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Read on every convert call, so rows already shown keep their old swipe and detail state
     * until they are bound again.
     */
    private int mode;
    private TruckListener listener;


    public AdapterMotorcadeTruck(int mode) {
        // Uses the constructor that takes only a layout, so the list starts with no items.
        super(R.layout.item_motorcade_truck);
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Removes only the first truck whose id matches, then calls notifyItemRemoved with that
     * index. When there is no match or getData() is null, the list is left unchanged.
     */
    public void removeById(long id) {
        if (getData() != null) {
            for (int i = 0; i < getData().size(); i++) {
                if (id == getData().get(i).getId()) {
                    // The item is removed before the notify call so the adapter's count already
                    // reflects the removal when RecyclerView asks for it.
                    getData().remove(i);
                    // Other rows are not rebound after this, which is why the click handlers ask
                    // for the position at tap time instead of capturing it.
                    notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    public void setListener(TruckListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Every row is rebound so that each convert call reads the new mode, unlike a plain field
        // change.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final ViewHolder holder, MotorcadeTruck item) {
        // A recycled row may still be swiped open from an earlier item, so it is closed before new
        // data is shown.
        holder.swipeLayout.close();
        holder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getLayoutPosition is evaluated on tap; after a row above is removed it
                    // already gives the shifted index.
                    listener.onItemClick(holder.getLayoutPosition());
                }
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(holder.getLayoutPosition());
                }
            }
        });
        holder.txtPlateNumber.setText(item.getFrontPlateNumber());
        holder.txtDriverInfo.setText(item.getDriverInfo());
        holder.txtTruckInfo.setText(item.getTruckInfo());
        // Only mode 1 enables swiping and shows the check-detail area; any other value, such as 0
        // or 2, disables both.
        if (mode == 1) {
            holder.swipeLayout.setSwipeEnabled(true);
            holder.lytCheckDetail.setVisibility(View.VISIBLE);
        } else {
            holder.swipeLayout.setSwipeEnabled(false);
            holder.lytCheckDetail.setVisibility(View.GONE);
        }
    }


    @Override
    protected ViewHolder createBaseViewHolder(View v) {
        return new ViewHolder(v);
    }
}
