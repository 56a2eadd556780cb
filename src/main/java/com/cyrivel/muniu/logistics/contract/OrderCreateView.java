package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;
import com.cyrivel.muniu.logistics.bean.request.ReqCreateOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderDetailMoney;

/**
 * Extends Disposer, not LoadingView, so the loading-dialog methods are not available here. The
 * money callback carries its own error flag.
 */
public interface OrderCreateView extends Disposer {

    void onDetailMoney(ReqOrderDetailMoney money, boolean error);

    void onOrderType(int labelId);

    void onOrderState(int temp);

    void onChecked(boolean checked);

    void onCreateOrder(ReqCreateOrder result);

    void onSubmitted();
    void onOrderCreated(String number);
}
