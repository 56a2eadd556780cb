/*
 * Backs a single-order screen. It loads the order detail, runs the same order actions as
 * MotorcadeOrderPresenter (cancel, confirm departure, delivery and arrival, finish) and reads
 * first-money and end-money info. Every call goes through the inherited doSubscribe helper with
 * true and a success callback only. Action callbacks pass the server's post message to the view;
 * read callbacks pass the unwrapped order or money object. Each request needs only the order id,
 * plus a reason code for cancellation.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqOrder;
import com.cyrivel.muniu.logistics.bean.response.RespEndMoney;
import com.cyrivel.muniu.logistics.bean.response.RespFirstMoney;
import com.cyrivel.muniu.logistics.bean.response.RespOrder;
import com.cyrivel.muniu.logistics.contract.OrderDetailContract;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {

    private OrderDetailContract.View mView;

    public OrderDetailPresenter(MuniuApplication app, OrderDetailContract.View view){
        super(app, view);
        this.mView = view;
    }

    @Override
    public void getOrderDetail(long orderId) {
        // Only the order inside RespOrder reaches the view.
        doSubscribe(mServer.getOrderDetail(generateRequest(new ReqOrder(orderId))), new SuccessSubscriber<RespOrder>() {
            @Override
            public void onSuccess(RespOrder data, String postMsg) {
                mView.onOrderDetailGot(data.getOrder());
            }
        },true);
    }

    @Override
    public void cancelOrder(long orderId, String reasonCode) {
        ReqOrder request = new ReqOrder(orderId);
        // Cancellation is the one action that sends a field besides the order id.
        request.setCancelReasonCode(reasonCode);
        doSubscribe(mServer.cancelOrder(generateRequest(request)), new SuccessSubscriber<Object>() {
            @Override
            public void onSuccess(Object data, String postMsg) {
                mView.onOrderCanceled(postMsg);
            }
        }, true);
    }

    @Override
    public void confirmTruckDepart(long orderId) {
        // After a successful action this presenter reloads nothing itself; the view receives only
        // the post message.
        ReqOrder request = new ReqOrder(orderId);
        doSubscribe(mServer.confirmTruckDepart(generateRequest(request)), new SuccessSubscriber<Object>() {
            @Override
            public void onSuccess(Object data, String postMsg) {
                mView.onTruckDepartConfirmed(postMsg);
            }
        }, true);
    }

    @Override
    public void confirmProductDelivered(long orderId) {
        ReqOrder request = new ReqOrder(orderId);
        doSubscribe(mServer.confirmProductDelivered(generateRequest(request)), new SuccessSubscriber<Object>() {
            @Override
            public void onSuccess(Object data, String postMsg) {
                mView.onProductDeliverConfirmed(postMsg);
            }
        }, true);
    }

    @Override
    public void confirmProductArrived(long orderId) {
        ReqOrder request = new ReqOrder(orderId);
        doSubscribe(mServer.confirmProductArrived(generateRequest(request)), new SuccessSubscriber<Object>() {
            @Override
            public void onSuccess(Object data, String postMsg) {
                mView.onProductArriveConfirmed(postMsg);
            }
        }, true);
    }

    @Override
    public void finishOrder(long orderId) {
        ReqOrder request = new ReqOrder(orderId);
        doSubscribe(mServer.finishOrder(generateRequest(request)), new SuccessSubscriber<Object>() {
            @Override
            public void onSuccess(Object data, String postMsg) {
                mView.onOrderFinished(postMsg);
            }
        }, true);
    }

    @Override
    public void getFirstMoneyInfo(long orderId) {
        // First-money info is fetched alone here, so the view gets the money object without an
        // order, unlike the zipped fetch in MotorcadeOrderPresenter.
        doSubscribe(mServer.getFirstMoneyInfo(generateRequest(new ReqOrder(orderId))), new SuccessSubscriber<RespFirstMoney>() {
            @Override
            public void onSuccess(RespFirstMoney data, String postMsg) {
                mView.onFirstMoneyInfoGot(data.getFirstMoney());
            }
        },true);
    }

    @Override
    public void getEndMoneyInfo(long orderId) {
        // End-money info follows the same single-request pattern and passes only the unwrapped
        // end-money object.
        doSubscribe(mServer.getEndMoneyInfo(generateRequest(new ReqOrder(orderId))), new SuccessSubscriber<RespEndMoney>() {
            @Override
            public void onSuccess(RespEndMoney data, String postMsg) {
                mView.onEndMoneyInfoGot(data.getEndMoney());
            }
        },true);
    }

}
