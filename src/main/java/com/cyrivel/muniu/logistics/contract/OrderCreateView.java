/*
 * Requests the data an order form needs: money breakdown, product sites, config, special lines and
 * gas card percents. It also searches a driver by number and creates the order. Two requests take
 * a flag for whether a progress dialog is shown.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;
import com.cyrivel.muniu.logistics.bean.request.ReqCreateOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderDetailMoney;

public interface OrderCreateView extends Disposer {

    void requestOrderDetailMoney(ReqOrderDetailMoney request, boolean isShowProgressDialog);

    void requestProductSites(int type);

    void requestConfig(int type);

    void requestSpecialLines(boolean isShowDialog);

    void createOrder(ReqCreateOrder reqCreateOrder);

    void requestGasCardPercents();
    void searchDriver(String number);
}
