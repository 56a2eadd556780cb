package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;

import java.util.List;

/**
 * Orders are paged by page and hasMore without a date. The confirmations take the server's
 * message.
 */
public interface OrderView extends LoadingView {

    void onOrdersLoadFailed(int page);

    void onProductDeliverConfirmed(String msg);

    void onEndMoney(EndMoney endMoney);

    void onOrderCancelled(String msg);

    void onOrderWithMoney(Order order, FirstMoney firstMoney);

    void onProductArriveConfirmed(String msg);

    void onTruckDepartConfirmed(String msg);

    void onOrder(Order order);
    
    void onOrderFinished(String msg);
    void onOrdersLoaded(List<Order> orders,
                        int page, boolean hasMore);
}
