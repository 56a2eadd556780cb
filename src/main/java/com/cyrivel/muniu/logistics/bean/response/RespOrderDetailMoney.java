/*
 * Wraps the OrderDetailMoney parsed from the "fee" field, and the getter returns a fresh, unstored
 * OrderDetailMoney instead of null.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.OrderDetailMoney;
import com.google.gson.annotations.SerializedName;

public class RespOrderDetailMoney {
    @SerializedName("fee")
    private OrderDetailMoney orderDetailMoney;

    public OrderDetailMoney getOrderDetailMoney() {
        return orderDetailMoney==null?new OrderDetailMoney():orderDetailMoney;
    }

    public void setOrderDetailMoney(OrderDetailMoney orderDetailMoney) {
        this.orderDetailMoney = orderDetailMoney;
    }
}
