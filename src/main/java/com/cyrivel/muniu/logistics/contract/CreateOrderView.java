package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.request.ReqCreateOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderDetailMoney;
import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Extends Disposer, so implementers also provide dispose(). requestProductSites and requestConfig
 * hand their int back with the result.
 */
public interface CreateOrderView extends Disposer {
    public void requestOrderDetailMoney(ReqOrderDetailMoney request, boolean isShowProgressDialog);

    public void requestProductSites(int type);

    public void requestConfig(int type);

    public void createOrder(ReqCreateOrder reqCreateOrder);

    public void requestGasCardPercents();
    
    public void requestSpecialLines(boolean isShowDialog);
}
