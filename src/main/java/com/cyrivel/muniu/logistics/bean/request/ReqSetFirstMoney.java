package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Sets the first payment of an order. The amount is entered in yuan and sent in fen.
 */
public class ReqSetFirstMoney {
    @SerializedName("o_sid")
    private long orderId;
    @SerializedName("ioc_uuid")
    private String uuid;
    @SerializedName("first_pay_fee")
    private int amount;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAmount(double amount) {
        this.amount = (int) Math.round(amount * 100);
    }
}
