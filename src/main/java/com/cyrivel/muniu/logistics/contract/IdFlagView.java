package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Eight order requests, each taking the order id. cancelOrder also passes the reason code.
 */
public interface IdFlagView extends Disposer {
    void getOrderDetail(long id);
    void finishOrder(long id);
    void getEndMoneyInfo(long id);
    void getFirstMoneyInfo(long id);
    void confirmProductDelivered(long id);
    void confirmTruckDepart(long id);
    void cancelOrder(long id, String cancelReasonCode);
    void confirmProductArrived(long id);
}
