package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;

/**
 * Unlike OrderView, the first-money callback here arrives without an Order. This interface has no
 * list or count callbacks.
 */
public interface OrderActionView extends LoadingView {

    void onOrder(Order order);

    void onEndMoney(EndMoney endMoney);

    void onFirstMoneyLoaded(FirstMoney firstMoney);
    void onOrderNote(String note);
    void onOrderCancelled(String orderNo);
    void onOrderEdited(String orderNo);
    void onOrderDeleted(String orderNo);
    void onOrderError(String error);
}
