/*
 * Runs actions on a single order for a detail screen. Each method builds a ReqOrder from the order
 * id, sends it through the inherited request helper, and reports back to OrderActionView. The read
 * calls pass on the unpacked order, first payment or end payment. The state-changing calls
 * (arrival, delivery, departure, finish, cancel) pass only the server message and return no order
 * data. No state is kept between calls, and the presenter imposes no order among them.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqOrder;
import com.cyrivel.muniu.logistics.bean.response.RespEndMoney;
import com.cyrivel.muniu.logistics.bean.response.RespFirstMoney;
import com.cyrivel.muniu.logistics.bean.response.RespOrder;
import com.cyrivel.muniu.logistics.contract.IdFlagView;
import com.cyrivel.muniu.logistics.contract.OrderActionView;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

/**
 * Each IdFlagView callback sends one request for the given order id and passes the result to
 * OrderActionView.
 */
public class OrderDetailPresenterImpl extends BasePresenter implements IdFlagView {

    /**
     * Narrower view type kept for the callbacks; the same instance is given to BasePresenter.
     */
    private OrderActionView mView;

    public OrderDetailPresenterImpl(MuniuApplication application, OrderActionView view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void getOrderDetail(long orderId) {
        // A fresh ReqOrder is built for every call, so two requests never share one request
        // object.
        ReqOrder reqOrder = new ReqOrder(orderId);
        request(logisticsService.getOrderDetail(wrapRequest(reqOrder)), new ResultCallback<RespOrder>() {

            @Override
            public void onResult(RespOrder response, String msg) {
                // The view receives the order object alone; the server message is dropped on this
                // read path.
                mView.onOrder(response.getOrder());
            }
        }, true);
    }

    @Override
    public void confirmProductArrived(long orderId) {
        ReqOrder reqOrder = new ReqOrder(orderId);
        // This callback sends confirmProductArrived, and on success passes the server message to
        // onProductArriveConfirmed.
        request(logisticsService.confirmProductArrived(wrapRequest(reqOrder)), new ResultCallback<Object>() {

            @Override
            public void onResult(Object response, String msg) {
                mView.onProductArriveConfirmed(msg);
            }
        }, true);
    }

    @Override
    public void cancelOrder(long orderId, String remark) {
        ReqOrder reqOrder = new ReqOrder(orderId);
        // The remark parameter fills the request's cancel reason code; null or empty values are
        // set as given.
        reqOrder.setCancelReasonCode(remark);
        // The response body is typed Object and ignored; only the server message reaches
        // onOrderCancelled.
        request(logisticsService.cancelOrder(wrapRequest(reqOrder)), new ResultCallback<Object>() {

            @Override
            public void onResult(Object response, String msg) {
                mView.onOrderCancelled(msg);
            }
        }, true);
    }

    @Override
    public void getFirstMoneyInfo(long orderId) {
        ReqOrder reqOrder = new ReqOrder(orderId);
        // Only the first-payment info is fetched here; getFirstMoneyInfo in OrderFlowPresenterImpl
        // loads the order and first payment together.
        request(logisticsService.getFirstMoneyInfo(wrapRequest(reqOrder)),
                new ResultCallback<RespFirstMoney>() {

                    @Override
                    public void onResult(RespFirstMoney response, String msg) {
                        mView.onFirstMoneyLoaded(response.getFirstMoney());
                    }
                }, true);
    }

    @Override
    public void confirmProductDelivered(long orderId) {
        ReqOrder reqOrder = new ReqOrder(orderId);
        // As with the arrival and departure confirmations, the body is ignored and only msg is
        // forwarded.
        request(logisticsService.confirmProductDelivered(wrapRequest(reqOrder)), new ResultCallback<Object>() {

            @Override
            public void onResult(Object response, String msg) {
                mView.onProductDeliverConfirmed(msg);
            }
        }, true);
    }

    @Override
    public void getEndMoneyInfo(long orderId) {
        ReqOrder reqOrder = new ReqOrder(orderId);
        // Only the end-payment object inside RespEndMoney reaches onEndMoney.
        request(logisticsService.getEndMoneyInfo(wrapRequest(reqOrder)), new ResultCallback<RespEndMoney>() {

            @Override
            public void onResult(RespEndMoney response, String msg) {
                mView.onEndMoney(response.getEndMoney());
            }
        }, true);
    }

    @Override
    public void confirmTruckDepart(long orderId) {
        ReqOrder reqOrder = new ReqOrder(orderId);
        // This callback sends confirmTruckDepart, and on success hands the server message to
        // onTruckDepartConfirmed.
        request(logisticsService.confirmTruckDepart(wrapRequest(reqOrder)), new ResultCallback<Object>() {

            @Override
            public void onResult(Object response, String msg) {
                mView.onTruckDepartConfirmed(msg);
            }
        }, true);
    }

    @Override
    public void finishOrder(long orderId) {
        ReqOrder reqOrder = new ReqOrder(orderId);
        // This callback sends finishOrder, and on success passes the message to onOrderFinished.
        request(logisticsService.finishOrder(wrapRequest(reqOrder)), new ResultCallback<Object>() {

            @Override
            public void onResult(Object response, String msg) {
                mView.onOrderFinished(msg);
            }
        }, true);
    }
}
