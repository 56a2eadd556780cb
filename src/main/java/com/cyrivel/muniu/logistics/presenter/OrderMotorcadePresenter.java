/*
 * Sends the motorcade order form's requests to the server and passes each result to the view:
 * special lines, handling sites, personal and app settings, fee queries and order creation. Each
 * method builds a request with generateRequest or generateEmptyRequest, runs the mServer call
 * through doSubscribe, and calls one view method from the success callback with the extracted part
 * of the response. Personal settings are saved to mUserConfig and app settings to mAppConfig
 * before the view hears of them. No failure callbacks are registered here, unlike the driver
 * lookup in OrderDriverPresenter.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.Config;
import com.cyrivel.muniu.logistics.bean.PersonalConfig;
import com.cyrivel.muniu.logistics.bean.request.ReqCreateOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.response.RespHandleProductSite;
import com.cyrivel.muniu.logistics.bean.response.RespOrder;
import com.cyrivel.muniu.logistics.bean.response.RespOrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.response.RespSpecialLine;
import com.cyrivel.muniu.logistics.contract.OrderMotorcadeContract;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

public class OrderMotorcadePresenter extends BasePresenter
        implements OrderMotorcadeContract.Presenter {

    private OrderMotorcadeContract.View mView;

    public OrderMotorcadePresenter(MuniuApplication application, OrderMotorcadeContract.View view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void getSpecialLineList(final boolean isInitial) {
        doSubscribe(mServer.getSpecialLineList(generateEmptyRequest()),
                new SuccessSubscriber<RespSpecialLine>() {
                    @Override
                    public void onSuccess(RespSpecialLine data, String msg) {
                        mView.onSpecialLineListGot(data.getSpecialLineList(), isInitial);
                    }
                }, !isInitial);
    }

    @Override
    public void getHandleProductSiteList(final int siteFor) {
        doSubscribe(mServer.getHandleProductSiteList(generateEmptyRequest()),
                new SuccessSubscriber<RespHandleProductSite>() {
                    @Override
                    public void onSuccess(RespHandleProductSite data, String msg) {
                        mView.onHandleProductSiteListGot(data.getHandleProductSiteList(), siteFor);
                    }
                }, true);
    }

    @Override
    public void getPersonalConfig() {
        doSubscribe(mServer.getPersonalConfig(generateEmptyRequest()),
                new SuccessSubscriber<PersonalConfig>() {
                    @Override
                    public void onSuccess(PersonalConfig data, String msg) {
                        mUserConfig.updatePersonalConfig(data);
                        mView.onPersonalConfigGot(data.getGasCardRechargePercentList());
                    }
                }, true);
    }

    @Override
    public void queryOrderDetailMoney(ReqOrderDetailMoney reqOrderDetailMoney,
                                      final boolean isCalculateOrderFee) {
        doSubscribe(mServer.queryOrderDetailMoney(generateRequest(reqOrderDetailMoney)),
                new SuccessSubscriber<RespOrderDetailMoney>() {
                    @Override
                    public void onSuccess(RespOrderDetailMoney data, String msg) {
                        mView.onOrderDetailMoneyGot(data.getOrderDetailMoney(), reqOrderDetailMoney.getType(), isCalculateOrderFee);
                    }
                }, isCalculateOrderFee);
    }

    @Override
    public void getAppConfig(final int tag) {
        doSubscribe(mServer.getAppConfig(generateEmptyRequest()),
                new SuccessSubscriber<Config>() {
                    @Override
                    public void onSuccess(Config data, String msg) {
                        mAppConfig.setConfig(data);
                        mView.onAppConfigGot(data, tag);
                    }
                }, true);
    }

    @Override
    public void createOrder(ReqCreateOrder reqCreateOrder) {
        doSubscribe(mServer.createOrder(generateRequest(reqCreateOrder)),
                new SuccessSubscriber<RespOrder>() {
                    @Override
                    public void onSuccess(RespOrder data, String msg) {
                        mView.onOrderCreated(data.getOrder().getId(), msg);
                    }
                }, true);
    }
}
