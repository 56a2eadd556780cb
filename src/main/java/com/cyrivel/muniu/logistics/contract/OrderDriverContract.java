/*
 * Declares the View and Presenter pair for creating an order with a driver. The presenter looks up
 * a driver by phone, loads recharge percentages, handling sites, special lines and app config,
 * prices the order and creates it. Each request returns void and answers through a View callback.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Config;
import com.cyrivel.muniu.logistics.bean.GasCardRechargePercent;
import com.cyrivel.muniu.logistics.bean.HandleProductSite;
import com.cyrivel.muniu.logistics.bean.OrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.SpecialLine;
import com.cyrivel.muniu.logistics.bean.request.ReqCreateOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.response.RespDriver;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.util.List;

public interface OrderDriverContract {

    interface View extends IBaseView {

        void onDriverInfoGot(RespDriver driverInfo);

        /**
         * Driver lookup is the only request that has its own failure callback in this interface.
         */
        void onDriverInfoGetFail();

        void onPersonalConfigGot(List<GasCardRechargePercent> rechargePercentList);

        /**
         * Returns an int type with the sites, while the request takes an int startPosition; the
         * contract itself does not tie the two together.
         */
        void onHandleProductSiteListGot(List<HandleProductSite> sites, int type);

        /**
         * Carries a reset flag matching the one on getSpecialLineList, so the view can tell a
         * fresh list from a continued one when the flag is passed through.
         */
        void onSpecialLineListGot(List<SpecialLine> specialLines, boolean reset);

        void onAppConfigGot(Config config, int type);

        /**
         * Delivers a matchInfo string beside the money bean, plus a showDialog flag matching the
         * request's own flag.
         */
        void onOrderDetailMoneyGot(OrderDetailMoney money, String matchInfo, boolean showDialog);

        void onOrderCreated(long orderId, String orderNo);
    }

    interface Presenter extends IBasePresenter {

        void getDriverInfo(String driverTel);

        void getPersonalConfig();

        void getHandleProductSiteList(int startPosition);

        void getSpecialLineList(boolean reset);

        void getAppConfig(int startPosition);

        void queryOrderDetailMoney(ReqOrderDetailMoney reqOrderDetailMoney, boolean showDialog);

        void createOrder(ReqCreateOrder reqCreateOrder);
    }
}
