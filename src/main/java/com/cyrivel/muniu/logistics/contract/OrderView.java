package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;

import java.util.List;

/**
 * Orders are paged by page and hasMore without a date. The order-number callbacks take a String,
 * not an id.
 */
public interface OrderView extends LoadingView {

    void onOrderCount(int count);

    void onOrderNote(String note);

    void onEndMoney(EndMoney endMoney);

    void onOrderCancelled(String orderNo);

    void onOrderWithMoney(Order order, FirstMoney firstMoney);

    void onOrderEdited(String orderNo);

    void onOrderDeleted(String orderNo);

    void onOrder(Order order);
    
    void onOrderError(String error);
    void onOrdersLoaded(List<Order> orders,
                        int page, boolean hasMore);
}
