/*
 * Shows a list of orders as rows and forwards taps on a row or on its action buttons to one
 * listener. For each row the base adapter calls convert, which fills the texts from the Order and
 * uses the order's flags to decide which action buttons appear, attaching a click handler to each
 * shown button. The handlers read the listener field at tap time, so setListener may be called
 * before or after rows are bound, and with no listener set, taps do nothing. ViewHolder gets its
 * view fields from ButterKnife when it is created through createBaseViewHolder.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.Order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterOrder extends BaseQuickAdapter<Order, AdapterOrder.ViewHolder> {
    /**
     * May stay null; every handler checks it before use.
     */
    private OnOrderActionListener listener;

    public AdapterOrder() {
        // No data is passed at construction, so rows appear only once orders are given to the base
        // adapter later.
        super(R.layout.item_order, null);
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder vh, final Order order) {
        // The handler captures this call's order. A recycled row gets a new handler on its next
        // bind, so a tap reports the order currently shown.
        vh.lytRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(order);
                }
            }
        });
        vh.txtOrderNumber.setText(order.getUuid());
        vh.txtStatus.setText(order.getStatusName());
        vh.txtDeparture.setText(order.getStartSite());
        vh.txtDestination.setText(order.getEndSite());
        // In the else branch the old text stays in the hidden view. It is replaced the next time
        // the flag is true.
        if (order.isMotorcadeMode()) {
            vh.txtMotorcade.setVisibility(View.VISIBLE);
            vh.txtMotorcade.setText(order.getMotorcadeName());
        } else {
            vh.txtMotorcade.setVisibility(View.GONE);
        }
        vh.txtDriverInfo.setText(order.getDriverInfo());
        vh.txtPlateNumber.setText(order.getFrontPlateNumber());
        vh.txtFreight.setText(order.getAmountStr());
        // The handle bar's visibility follows only its own flag, not the buttons inside it. If
        // that flag is false and every button flag is also false, the bar shows empty.
        if (order.isNoHandleButton()) {
            vh.lytHandle.setVisibility(View.GONE);
        } else {
            vh.lytHandle.setVisibility(View.VISIBLE);
        }
        // Each button follows the same pattern: when its flag is true it is shown with a fresh
        // handler, otherwise it is hidden. A hidden button keeps its previous handler but cannot
        // be tapped while gone.
        if (order.isCanCancel()) {
            vh.btnCancel.setVisibility(View.VISIBLE);
            vh.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancel(order);
                    }
                }
            });
        } else {
            vh.btnCancel.setVisibility(View.GONE);
        }
        // The flags are checked separately, so several buttons can show at once for one order.
        if (order.isCanEdit()) {
            vh.btnComplete.setVisibility(View.VISIBLE);
            vh.btnComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onComplete(order);
                    }
                }
            });
        } else {
            vh.btnComplete.setVisibility(View.GONE);
        }
        if (order.isShouldPayFirstMoney()) {
            vh.btnPayFirstMoney.setVisibility(View.VISIBLE);
            vh.btnPayFirstMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPayFirstMoney(order);
                    }
                }
            });
        } else {
            vh.btnPayFirstMoney.setVisibility(View.GONE);
        }
        if (order.isShouldPayEndMoney()) {
            vh.btnPayEndMoney.setVisibility(View.VISIBLE);
            vh.btnPayEndMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPayEndMoney(order);
                    }
                }
            });
        } else {
            vh.btnPayEndMoney.setVisibility(View.GONE);
        }
        if (order.isTruckDepart()) {
            vh.btnConfirmTruckDepart.setVisibility(View.VISIBLE);
            vh.btnConfirmTruckDepart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirmTruckDepart(order);
                    }
                }
            });
        } else {
            vh.btnConfirmTruckDepart.setVisibility(View.GONE);
        }
        if (order.isProductDelivered()) {
            vh.btnProductDelivered.setVisibility(View.VISIBLE);
            vh.btnProductDelivered.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProductDelivered(order);
                    }
                }
            });
        } else {
            vh.btnProductDelivered.setVisibility(View.GONE);
        }
        if (order.isProductArrived()) {
            vh.btnProductArrived.setVisibility(View.VISIBLE);
            vh.btnProductArrived.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProductArrived(order);
                    }
                }
            });
        } else {
            vh.btnProductArrived.setVisibility(View.GONE);
        }
        if (order.isCanFinish()) {
            vh.btnFinished.setVisibility(View.VISIBLE);
            vh.btnFinished.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFinish(order);
                    }
                }
            });
        } else {
            vh.btnFinished.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.lytRoot)
        public LinearLayout lytRoot;
        @BindView(R.id.txtOrderNumber)
        public TextView txtOrderNumber;
        @BindView(R.id.txtStatus)
        public TextView txtStatus;
        @BindView(R.id.txtDeparture)
        public TextView txtDeparture;
        @BindView(R.id.txtDestination)
        public TextView txtDestination;
        @BindView(R.id.txtMotorcade)
        public TextView txtMotorcade;
        @BindView(R.id.lytDriverInfo)
        public LinearLayout lytDriverInfo;
        @BindView(R.id.txtDriverInfo)
        public TextView txtDriverInfo;
        @BindView(R.id.lytPlateNumber)
        public LinearLayout lytPlateNumber;
        @BindView(R.id.txtPlateNumber)
        public TextView txtPlateNumber;
        @BindView(R.id.txtFreight)
        public TextView txtFreight;
        @BindView(R.id.lytHandle)
        public LinearLayout lytHandle;
        @BindView(R.id.btnCancel)
        public Button btnCancel;
        @BindView(R.id.btnComplete)
        public Button btnComplete;
        @BindView(R.id.btnPayFirstMoney)
        public Button btnPayFirstMoney;
        @BindView(R.id.btnPayEndMoney)
        public Button btnPayEndMoney;
        @BindView(R.id.btnConfirmTruckDepart)
        public Button btnConfirmTruckDepart;
        @BindView(R.id.btnProductDelivered)
        public Button btnProductDelivered;
        @BindView(R.id.btnProductArrived)
        public Button btnProductArrived;
        @BindView(R.id.btnFinished)
        public Button btnFinished;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the fields are set before convert first runs, and a
            // missing id fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One callback per tappable element, each given the order of the row that was tapped.
     * Implementers must supply all nine.
     */
    public interface OnOrderActionListener {
        void onItemClick(Order order);
        void onCancel(Order order);
        void onComplete(Order order);
        void onPayFirstMoney(Order order);
        void onPayEndMoney(Order order);
        void onConfirmTruckDepart(Order order);
        void onProductDelivered(Order order);
        void onProductArrived(Order order);
        void onFinish(Order order);
    }
}
