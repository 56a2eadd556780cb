/*
 * Drives the order-creation screen. Each public method sends one logisticsService call, wrapped by
 * wrapRequest or sent as getEmptyRequest when there is no body, and its success callback forwards
 * the unpacked response to the OrderDetailView2 held in mView. The calls are independent and share
 * no state except what requestConfig writes to configManager and what requestGasCardPercents
 * writes to sessionManager. Caller values such as orderType, orderState and isShowDialog are never
 * sent to the server; they are carried through the callback so the view knows which step or mode a
 * result belongs to.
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
import com.cyrivel.muniu.logistics.contract.OrderCreateView;
import com.cyrivel.muniu.logistics.contract.OrderDetailView2;
import com.cyrivel.muniu.logistics.callback.Action;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

public class CreateOrderPresenterImpl extends BasePresenter implements OrderCreateView {

    private OrderDetailView2 mView;

    public CreateOrderPresenterImpl(MuniuApplication application, OrderDetailView2 view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void searchDriver(String driverKey) {

        ReqDriverInfo reqDriverInfo = new ReqDriverInfo(driverKey);

        // searchDriver is the only method that uses subscribeRequest, which also takes an Action.
        // That Action's run clears the view through showEmpty, while a result goes to showDriver.
        subscribeRequest(logisticsService.getDriverInfo(wrapRequest(reqDriverInfo)),
                new ResultCallback<RespDriver>() {

                    @Override
                    public void onResult(RespDriver response, String msg) {
                        mView.showDriver(response);
                    }
                }, new Action() {

                    @Override
                    public void run() {
                        mView.showEmpty();
                    }
                }, true);
    }

    @Override
    public void requestOrderDetailMoney(ReqOrderDetailMoney request, boolean isShowProgressDialog) {

        // The same isShowProgressDialog value goes to both request and showOrderDetailMoney.
        // request.getType() is read from the caller's object when the response arrives, not when
        // the request is sent.
        request(logisticsService.queryOrderDetailMoney(wrapRequest(request)),
                new ResultCallback<RespOrderDetailMoney>() {

                    @Override
                    public void onResult(RespOrderDetailMoney response, String msg) {

                        mView.showOrderDetailMoney(response.getOrderDetailMoney(), request.getType(),
                                isShowProgressDialog);
                    }
                }, isShowProgressDialog);
    }

    @Override
    public void requestProductSites(int orderType) {

        // The request body is empty, so every call fetches the same site list; orderType is only
        // echoed to showProductSites.
        request(logisticsService.getHandleProductSiteList(getEmptyRequest()),
                new ResultCallback<RespHandleProductSite>() {

                    @Override
                    public void onResult(RespHandleProductSite response, String msg) {

                        mView.showProductSites(response.getHandleProductSiteList(), orderType);
                    }

                }, true);
    }

    @Override
    public void requestConfig(int orderState) {

        request(logisticsService.getAppConfig(getEmptyRequest()), new ResultCallback<Config>() {

            @Override
            public void onResult(Config response, String msg) {
                // The config is stored in configManager before showConfig runs, so view code that
                // reads the store during showConfig sees the new value.
                configManager.setConfig(response);
                mView.showConfig(response, orderState);
            }
        }, true);
    }

    @Override
    public void createOrder(ReqCreateOrder order) {
        // Only the new order's id and the server message reach the view; the rest of RespOrder is
        // dropped.
        request(logisticsService.createOrder(wrapRequest(order)), new ResultCallback<RespOrder>() {

            @Override
            public void onResult(RespOrder response, String msg) {
                mView.showPaymentResult(response.getOrder().getId(), msg);
            }
        }, true);
    }

    @Override
    public void requestGasCardPercents() {

        request(logisticsService.getPersonalConfig(getEmptyRequest()), new ResultCallback<PersonalConfig>() {

            @Override
            public void onResult(PersonalConfig response, String msg) {
                // Stored in sessionManager before the view reads the gas card recharge percents,
                // in the same order as the config above.
                sessionManager.setPersonalConfig(response);
                mView.showGasCardPercents(response.getGasCardRechargePercentList());
            }
        }, true);
    }

    @Override
    public void requestSpecialLines(boolean isShowDialog) {
        // request receives !isShowDialog while showSpecialLines receives isShowDialog unchanged.
        // For example, a call with true passes false to request and true to the view.
        request(logisticsService.getSpecialLineList(getEmptyRequest()), new ResultCallback<RespSpecialLine>() {

            @Override
            public void onResult(RespSpecialLine response, String msg) {
                mView.showSpecialLines(response.getSpecialLineList(), isShowDialog);
            }
        }, !isShowDialog);
    }
}
