package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;

import java.util.List;

/**
 * This largely mirrors OrderView's callbacks. It adds onOrderStatus, and its list callback is
 * named onOrderListLoaded.
 */
public interface OrderListView extends LoadingView {

    void onOrderStatus(int labelId);

    void onOrderListLoaded(List<Order> orders,
                           int page, boolean hasMore);

    void onOrderWithMoney(Order order,
                          FirstMoney firstMoney);
    void onEndMoney(EndMoney endMoney);
    void onOrderCancelled(String orderNo);
    void onOrderEdited(String orderNo);
    void onOrderDeleted(String orderNo);
    void onOrderNote(String note);
    void onOrder(Order order);
    void onOrderError(String error);
}
