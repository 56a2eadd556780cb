/*
 * Pairs an order with its first-money record so both travel as one value; the constructor and
 * setters store the given references as they are, null included.
 */
package com.cyrivel.muniu.logistics.bean;

public class OrderAndFirstMoney {

    private Order order;

    private FirstMoney firstMoney;

    public OrderAndFirstMoney(Order order, FirstMoney firstMoney) {
        this.order = order;
        this.firstMoney = firstMoney;
    }

    public FirstMoney getFirstMoney() {
        return firstMoney;
    }

    public Order getOrder() {
        return order;
    }

    public void setFirstMoney(FirstMoney firstMoney) {
        this.firstMoney = firstMoney;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
