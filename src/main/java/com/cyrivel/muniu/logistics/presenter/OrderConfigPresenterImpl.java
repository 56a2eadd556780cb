/*
 * Serves a step-based order flow. Each method issues one logisticsService call, and its callback
 * passes the unpacked result, plus any caller value such as step or isShowDialog, to the
 * ProductView held in mView. requestConfig stores its response in configManager and
 * requestGasCardPercents stores its response in sessionManager, where other code can read them
 * later. createOrder returns only the new order id and the server message.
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
import com.cyrivel.muniu.logistics.contract.CreateOrderView;
import com.cyrivel.muniu.logistics.contract.ProductView;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

/**
 * Same requests and view calls as CreateOrderPresenterImpl, less the driver search.
 * A change to one flow usually needs the same change in the other.
 */
public class OrderConfigPresenterImpl extends BasePresenter implements CreateOrderView {

    /**
     * Stored with the narrower ProductView type so the callbacks can reach its show methods; the
     * same object is also passed to the base constructor.
     */
    private ProductView mView;

    public OrderConfigPresenterImpl(MuniuApplication application, ProductView view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void requestOrderDetailMoney(ReqOrderDetailMoney request, boolean isShowProgressDialog) {

        // The caller's isShowProgressDialog goes both to request and to the view.
        // request.getType() is read when the response arrives and is forwarded along with it.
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
    public void requestProductSites(int step) {
        // The body is empty, so step does not change what is fetched; it is only echoed to
        // showProductSites so the view knows which step asked.
        request(logisticsService.getHandleProductSiteList(getEmptyRequest()),
                new ResultCallback<RespHandleProductSite>() {

                    @Override
                    public void onResult(RespHandleProductSite response, String msg) {

                        mView.showProductSites(response.getHandleProductSiteList(), step);
                    }

                }, true);
    }

    @Override
    public void requestConfig(int step) {
        // Loads the app config and stores it in configManager before showConfig gets it with step.
        request(logisticsService.getAppConfig(getEmptyRequest()), new ResultCallback<Config>() {

            @Override
            public void onResult(Config response, String msg) {
                configManager.setConfig(response);
                mView.showConfig(response, step);
            }
        }, true);
    }

    @Override
    public void createOrder(ReqCreateOrder order) {
        // Only the id of the created order and the server message are forwarded; the rest of
        // RespOrder is dropped.
        request(logisticsService.createOrder(wrapRequest(order)), new ResultCallback<RespOrder>() {

            @Override
            public void onResult(RespOrder response, String msg) {
                mView.showPaymentResult(response.getOrder().getId(), msg);
            }
        }, true);
    }

    @Override
    public void requestGasCardPercents() {

        // Fetches the personal config, stores it in sessionManager, then shows its gas card
        // recharge percents.
        request(logisticsService.getPersonalConfig(getEmptyRequest()), new ResultCallback<PersonalConfig>() {

            @Override
            public void onResult(PersonalConfig response, String msg) {
                sessionManager.setPersonalConfig(response);
                mView.showGasCardPercents(response.getGasCardRechargePercentList());
            }
        }, true);
    }

    @Override
    public void requestSpecialLines(boolean isShowDialog) {
        // The flag is inverted for request but passed unchanged to showSpecialLines. For example,
        // false gives request true and gives the view false.
        request(logisticsService.getSpecialLineList(getEmptyRequest()), new ResultCallback<RespSpecialLine>() {

            @Override
            public void onResult(RespSpecialLine response, String msg) {
                mView.showSpecialLines(response.getSpecialLineList(), isShowDialog);
            }
        }, !isShowDialog);
    }
}
