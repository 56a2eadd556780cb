/*
 * Lists bank cards with a logo, number, owner, a set-default area and an unbind button, and
 * reports taps to a single OnBankCardListener. Taps on the card body are reported only when the
 * adapter was built with cardClickable true. An unbind tap reports the row's position rather than
 * the card, so the caller can pass that position back to removeItem to drop the row.
 */
package com.cyrivel.muniu.logistics.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrivel.muniu.logistics.AppRequestBuilder;
import com.cyrivel.muniu.logistics.GlideUtils;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.BankCard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AdapterMotorcadeBankCard extends BaseQuickAdapter<BankCard, AdapterMotorcadeBankCard.ViewHolder> {
    /**
     * Used only to get the Glide request manager for the bank logo.
     */
    private Context context;
    /**
     * This is set once in the constructor, so either every row gets a card-click listener or none
     * does.
     */
    private boolean cardClickable;

    public AdapterMotorcadeBankCard(Context context, boolean cardClickable) {
        super(R.layout.item_motorcade_bank_card);
        this.context = context;
        this.cardClickable = cardClickable;
    }

    /**
     * Removes from the list first, then calls notifyItemRemoved with the same index; pos must be a
     * valid index into the current list.
     */
    public void removeItem(int pos) {
        mData.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * The listener may be null. Each click handler checks it when the tap happens, so a listener
     * set after binding still receives events.
     */
    private OnBankCardListener listener;

    public void setListener(OnBankCardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, final BankCard item) {
        if (cardClickable) {
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCardClick(item);
                    }
                }
            });
        }

        // The logo request gets a placeholder resource before into starts the load into imgBank.
        AppRequestBuilder<Drawable> request = GlideUtils.getRequestManager(context).load(item.getLogoUrl());
        request.setPlaceholderRes(R.drawable.icon_bank_card3);
        request.into(holder.imgBank);

        holder.txtCardNumber.setText(item.getNumber());
        holder.txtOwner.setText(item.getOwnerName());
        // The selected state is set from isDefault on every bind, both true and false, because
        // recycled rows carry over the last card's state.
        holder.lytSetDefault.setSelected(item.isDefault());
        holder.lytSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSetDefault(item);
                }
            }
        });
        holder.btnUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it reflects the row's current layout
                    // position even if rows above were removed after this bind.
                    listener.onUnbind(holder.getLayoutPosition());
                }
            }
        });
    }

    public interface OnBankCardListener {
        void onCardClick(BankCard bankCard);

        void onSetDefault(BankCard bankCard);

        void onUnbind(int position);
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.imgBank)
        public ImageView imgBank;
        @BindView(R.id.txtCardNumber)
        public TextView txtCardNumber;
        @BindView(R.id.txtOwner)
        public TextView txtOwner;
        @BindView(R.id.lytSetDefault)
        public LinearLayout lytSetDefault;
        @BindView(R.id.btnUnbind)
        public Button btnUnbind;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
