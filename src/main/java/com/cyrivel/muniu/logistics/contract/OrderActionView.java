/*
 * Receives one order, its first- and end-payment details, and the server's message after each
 * order step: delivery, arrival, departure, cancellation and finishing. It has no list callbacks.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;

public interface OrderActionView extends LoadingView {

    void onOrder(Order order);

    void onEndMoney(EndMoney endMoney);

    void onFirstMoneyLoaded(FirstMoney firstMoney);
    void onProductDeliverConfirmed(String msg);
    void onOrderCancelled(String msg);
    void onProductArriveConfirmed(String msg);
    void onTruckDepartConfirmed(String msg);
    void onOrderFinished(String msg);
}
