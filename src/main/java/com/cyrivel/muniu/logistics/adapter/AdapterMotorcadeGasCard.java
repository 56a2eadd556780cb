/*
 * Shows gas cards as RecyclerView rows and forwards taps on each row to one listener.
 * createBaseViewHolder makes the base adapter build the custom ViewHolder, whose constructor binds
 * its view fields through ButterKnife. convert then fills the texts from the bound GasCard. It
 * shows the loss-report and recycle buttons only when the card allows each action. Every click
 * handler reads the listener field at tap time, so a listener set after rows are bound still
 * works, and a null listener makes taps do nothing.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.GasCard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterMotorcadeGasCard extends BaseQuickAdapter<GasCard, AdapterMotorcadeGasCard.ViewHolder> {

    /**
     * Each callback receives the GasCard of the row tapped, as captured when that row was last
     * bound.
     */
    public interface GasCardListener {
        void onItemClick(GasCard gasCard);

        void onRecycle(GasCard gasCard);

        void onLossReport(GasCard gasCard);

        void onUseRecord(GasCard gasCard);
    }


    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.lytRoot)
        public LinearLayout lytRoot;
        @BindView(R.id.txtStatus)
        public TextView txtStatus;
        @BindView(R.id.txtCardNumber)
        public TextView txtCardNumber;
        @BindView(R.id.txtDriver)
        public TextView txtDriver;
        @BindView(R.id.txtTruck)
        public TextView txtTruck;
        @BindView(R.id.btnRecycle)
        public Button btnRecycle;
        @BindView(R.id.btnLossReport)
        public Button btnLossReport;
        @BindView(R.id.btnUseRecord)
        public Button btnUseRecord;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set through setListener and may stay null; every click handler checks it before calling.
     */
    private GasCardListener listener;

    public AdapterMotorcadeGasCard() {
        // No initial data is passed, so the list starts empty until items are given through the
        // base adapter.
        super(R.layout.item_motorcade_gas_card, null);
    }

    public void setListener(GasCardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final ViewHolder holder, final GasCard gasCard) {
        // Each bind sets a new listener that captures this call's gasCard, so a recycled row
        // reports the card it shows now, not an earlier one.
        holder.lytRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(gasCard);
                }
            }
        });
        holder.txtStatus.setText(gasCard.getStatusName());
        holder.txtCardNumber.setText(gasCard.getNumber());
        holder.txtDriver.setText(gasCard.getLastUsedDriverInfo());
        holder.txtTruck.setText(gasCard.getLastUsedDriverTruck());


        // Visibility and listener are set together, so a visible loss-report button always reports
        // the card bound last.
        if (gasCard.isCanLossReport()) {
            holder.btnLossReport.setVisibility(View.VISIBLE);
            holder.btnLossReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLossReport(gasCard);
                    }
                }
            });
        } else {
            // Only visibility changes here; a listener left from an earlier bind stays attached,
            // but a GONE button takes no taps and the next bind that shows it replaces the
            // listener.
            holder.btnLossReport.setVisibility(View.GONE);
        }

        // Same pattern as loss report, driven by isCanRecycle and calling onRecycle.
        if (gasCard.isCanRecycle()) {
            holder.btnRecycle.setVisibility(View.VISIBLE);
            holder.btnRecycle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRecycle(gasCard);
                    }
                }
            });
        } else {
            holder.btnRecycle.setVisibility(View.GONE);

        }

        // This method never changes the use-record button's visibility, so it stays as the layout
        // sets it for every card.
        holder.btnUseRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUseRecord(gasCard);
                }
            }
        });


    }


    /**
     * Overridden so the base adapter creates this ViewHolder subclass, whose binding fills the
     * fields that convert reads.
     */
    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }
}
