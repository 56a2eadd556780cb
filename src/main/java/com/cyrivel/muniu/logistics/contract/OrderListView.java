/*
 * Receives pages of orders and the results of per-order actions. Each confirmation carries the
 * server's message.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;

import java.util.List;

/**
 * This largely mirrors OrderView's callbacks. It adds onOrdersLoadFailed, and its list callback is
 * named onOrderListLoaded.
 */
public interface OrderListView extends LoadingView {

    /**
     * Reports only the page that failed to load.
     */
    void onOrdersLoadFailed(int page);

    void onOrderListLoaded(List<Order> orders,
                           int page, boolean hasMore);

    /**
     * Delivers an order and its first-payment details in one call, where OrderActionView delivers
     * them through separate callbacks.
     */
    void onOrderWithMoney(Order order,
                          FirstMoney firstMoney);
    void onEndMoney(EndMoney endMoney);
    void onOrderCancelled(String msg);
    void onProductArriveConfirmed(String msg);
    void onTruckDepartConfirmed(String msg);
    void onProductDeliverConfirmed(String msg);
    void onOrder(Order order);
    void onOrderFinished(String msg);
}
