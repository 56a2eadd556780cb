package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Every order request takes the order id, except cancelOrder, which also carries the reason code.
 * Implementers must handle all eight.
 */
public interface IdStatusView extends Disposer {

    void getMotorcadeOrderList(int page);

    void cancelOrder(long id, String cancelReasonCode);
    void confirmProductArrived(long id);
    void confirmProductDelivered(long id);
    void getOrderDetail(long id);
    void finishOrder(long id);
    void getFirstMoneyInfo(long id);
    void confirmTruckDepart(long id);
    void getEndMoneyInfo(long id);
}
