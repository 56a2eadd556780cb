package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Sets an order's truck, gas card and bank card.
 */
public class ReqCompleteOrder {
    @SerializedName("o_sid")
    private long orderId;
    private ReqCompleteOrderInfo info;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setInfo(ReqCompleteOrderInfo info) {
        this.info = info;
    }
}
