package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;
import com.cyrivel.muniu.logistics.bean.request.ReqCreateOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderDetailMoney;

/**
 * Extends Disposer, not LoadingView, so the loading-dialog methods are not available here. The
 * money callback carries its own error flag.
 */
public interface OrderCreateView extends Disposer {

    void requestOrderDetailMoney(ReqOrderDetailMoney money, boolean error);

    void requestProductSites(int labelId);

    void requestConfig(int temp);

    void requestSpecialLines(boolean checked);

    void createOrder(ReqCreateOrder result);

    void requestGasCardPercents();
    void searchDriver(String number);
}
