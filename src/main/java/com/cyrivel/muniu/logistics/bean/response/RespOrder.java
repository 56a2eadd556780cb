/*
 * Wraps an Order read by field name from "order"; a missing one yields a new, unstored Order.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.Order;

public class RespOrder {
    private Order order;

    public Order getOrder() {
        return order==null?new Order():order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
