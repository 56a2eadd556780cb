package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Like IdStatusView, but it lists by getOrderList (status and page). The long arguments are all
 * positional.
 */
public interface IdEventView extends Disposer {

    void finishOrder(long id);
    void getOrderList(String status, int page);
    void confirmProductArrived(long id);
    void cancelOrder(long id, String cancelReasonCode);
    void getFirstMoneyInfo(long id);
    void getOrderDetail(long id);

    void confirmTruckDepart(long id);
    void confirmProductDelivered(long id);
    void getEndMoneyInfo(long id);
}
