/*
 * Shows orders as RecyclerView rows with a set of action buttons, and forwards each tap to one
 * OrderListener. createBaseViewHolder gives the base adapter a ViewHolder whose fields are bound
 * through ButterKnife. convert fills the order texts and shows the motorcade name only in
 * motorcade mode. It then shows or hides the whole action container and each of eight buttons,
 * based on the order's own flags. Each button's handler captures the order bound at that time, and
 * reads the listener only when tapped, so a null listener turns taps into no-ops.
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

public class AdapterMotorcadeOrder extends BaseQuickAdapter<Order, AdapterMotorcadeOrder.ViewHolder> {
    /**
     * Every callback gets the Order captured when the row was last bound, not one looked up by
     * position at tap time.
     */
    public interface OrderListener {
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * May stay null; every handler checks it before calling.
     */
    private OrderListener listener;

    public AdapterMotorcadeOrder() {
        // No initial data is passed, so the list starts empty and items arrive through the base
        // adapter later.
        super(R.layout.item_motorcade_order, null);
    }


    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        // Overridden so the base adapter builds this ViewHolder subclass, which convert needs for
        // its typed fields.
        return new ViewHolder(view);
    }

    @Override
    protected void convert(final AdapterMotorcadeOrder.ViewHolder holder, final Order order) {
        // Set on every bind so a recycled row reports the order it shows now.
        holder.lytRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(order);
                }
            }
        });

        // The order-number field shows the order's uuid, not a separate number.
        holder.txtOrderNumber.setText(order.getUuid());
        holder.txtStatus.setText(order.getStatusName());
        holder.txtDeparture.setText(order.getStartSite());
        holder.txtDestination.setText(order.getEndSite());
        // The else branch must hide the view again, because a recycled row may have shown a
        // motorcade name for an earlier order.
        if (order.isMotorcadeMode()) {
            holder.txtMotorcade.setVisibility(View.VISIBLE);
            holder.txtMotorcade.setText(order.getMotorcadeName());
        } else {
            holder.txtMotorcade.setVisibility(View.GONE);
        }
        holder.txtFreight.setText(order.getAmountStr());

        // This hides the whole button container on its own. For example, an order with
        // isNoHandleButton true and isCanCancel true gets a VISIBLE cancel button inside a GONE
        // container, so no buttons show.
        if (order.isNoHandleButton()) {
            holder.lytHandle.setVisibility(View.GONE);
        } else {
            holder.lytHandle.setVisibility(View.VISIBLE);
        }

        // The buttons below are independent, so one order may show several at once, one of each
        // whose flag is true.
        if (order.isCanCancel()) {
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancel(order);
                    }
                }
            });
        } else {
            // Only visibility is reset; the listener from an earlier order stays attached, but a
            // GONE button cannot be tapped, and the next bind that shows it installs a new
            // listener.
            holder.btnCancel.setVisibility(View.GONE);
        }

        // The complete button depends on isCanEdit and calls onComplete.
        if (order.isCanEdit()) {
            holder.btnComplete.setVisibility(View.VISIBLE);
            holder.btnComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onComplete(order);
                    }
                }
            });
        } else {
            holder.btnComplete.setVisibility(View.GONE);
        }

        // The two payment buttons depend on separate flags, so both can show together if both are
        // true.
        if (order.isShouldPayFirstMoney()) {
            holder.btnPayFirstMoney.setVisibility(View.VISIBLE);
            holder.btnPayFirstMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPayFirstMoney(order);
                    }
                }
            });
        } else {
            holder.btnPayFirstMoney.setVisibility(View.GONE);
        }

        if (order.isShouldPayEndMoney()) {
            holder.btnPayEndMoney.setVisibility(View.VISIBLE);
            holder.btnPayEndMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPayEndMoney(order);
                    }
                }
            });
        } else {
            holder.btnPayEndMoney.setVisibility(View.GONE);
        }

        // The confirm-depart button shows when isTruckDepart is true and calls
        // onConfirmTruckDepart.
        if (order.isTruckDepart()) {
            holder.btnConfirmTruckDepart.setVisibility(View.VISIBLE);
            holder.btnConfirmTruckDepart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirmTruckDepart(order);
                    }
                }
            });
        } else {
            holder.btnConfirmTruckDepart.setVisibility(View.GONE);
        }

        // Delivered and arrived are also separate flags, each with its own button and callback.
        if (order.isProductDelivered()) {
            holder.btnProductDelivered.setVisibility(View.VISIBLE);
            holder.btnProductDelivered.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProductDelivered(order);
                    }
                }
            });
        } else {
            holder.btnProductDelivered.setVisibility(View.GONE);
        }

        if (order.isProductArrived()) {
            holder.btnProductArrived.setVisibility(View.VISIBLE);
            holder.btnProductArrived.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProductArrived(order);
                    }
                }
            });
        } else {
            holder.btnProductArrived.setVisibility(View.GONE);
        }

        // The finish button depends on isCanFinish and calls onFinish; its view field is
        // btnFinished.
        if (order.isCanFinish()) {
            holder.btnFinished.setVisibility(View.VISIBLE);
            holder.btnFinished.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFinish(order);
                    }
                }
            });
        } else {
            holder.btnFinished.setVisibility(View.GONE);
        }
    }
}
