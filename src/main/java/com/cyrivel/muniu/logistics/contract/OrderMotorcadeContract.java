/*
 * Declares the View and Presenter pair for creating an order for a motorcade. It has the same
 * config, site, special-line, pricing and creation calls as the driver order contract, without the
 * driver lookup and its success and failure callbacks. No driver phone or RespDriver appears
 * anywhere in it.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Config;
import com.cyrivel.muniu.logistics.bean.GasCardRechargePercent;
import com.cyrivel.muniu.logistics.bean.HandleProductSite;
import com.cyrivel.muniu.logistics.bean.OrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.SpecialLine;
import com.cyrivel.muniu.logistics.bean.request.ReqCreateOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderDetailMoney;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.util.List;

public interface OrderMotorcadeContract {

    interface View extends IBaseView {

        void onPersonalConfigGot(List<GasCardRechargePercent> rechargePercentList);

        void onHandleProductSiteListGot(List<HandleProductSite> sites, int type);

        void onSpecialLineListGot(List<SpecialLine> specialLines, boolean reset);

        void onAppConfigGot(Config config, int type);

        void onOrderDetailMoneyGot(OrderDetailMoney money, String matchInfo, boolean showDialog);

        /**
         * Reports both the numeric id and the order-number string of the created order.
         */
        void onOrderCreated(long orderId, String orderNo);
    }

    interface Presenter extends IBasePresenter {

        void getPersonalConfig();

        void getHandleProductSiteList(int startPosition);

        void getSpecialLineList(boolean reset);

        void getAppConfig(int startPosition);

        void queryOrderDetailMoney(ReqOrderDetailMoney reqOrderDetailMoney, boolean showDialog);

        void createOrder(ReqCreateOrder reqCreateOrder);
    }
}
