/*
 * Turns the driver order form's actions into server calls and hands each decoded result back to
 * the view. Each method wraps its payload with generateRequest or generateEmptyRequest, passes the
 * inherited mServer observable to doSubscribe, and forwards only the needed part of the response
 * to one matching view callback. Two success paths also store what they receive before notifying
 * the view: personal settings go to mUserConfig and app settings to mAppConfig. Only the driver
 * lookup registers a failure callback; the other methods add no failure handling of their own.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.Config;
import com.cyrivel.muniu.logistics.bean.PersonalConfig;
import com.cyrivel.muniu.logistics.bean.request.ReqCreateOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqDriverInfo;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.response.RespDriver;
import com.cyrivel.muniu.logistics.bean.response.RespHandleProductSite;
import com.cyrivel.muniu.logistics.bean.response.RespOrder;
import com.cyrivel.muniu.logistics.bean.response.RespOrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.response.RespSpecialLine;
import com.cyrivel.muniu.logistics.contract.OrderDriverContract;
import com.cyrivel.muniu.logistics.presenter.subscriber.FailSubscriber;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

public class OrderDriverPresenter extends BasePresenter
        implements OrderDriverContract.Presenter {

    /**
     * Same object passed to super, kept with the contract's View type so the contract-specific
     * callbacks can be called on it.
     */
    private OrderDriverContract.View mView;

    public OrderDriverPresenter(MuniuApplication application, OrderDriverContract.View view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void getDriverInfo(String phone) {
        ReqDriverInfo reqDriverInfo = new ReqDriverInfo(phone);
        doSubscribe(mServer.getDriverInfo(generateRequest(reqDriverInfo)),
                new SuccessSubscriber<RespDriver>() {
                    @Override
                    public void onSuccess(RespDriver data, String msg) {
                        mView.onDriverInfoGot(data);
                    }
                }, new FailSubscriber() {
                    @Override
                    public void onFail() {
                        mView.onDriverInfoGetFail();
                    }
                }, true);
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
