/*
 * Drives the fleet's order list and the actions on a single order: cancel, confirm truck
 * departure, confirm delivery, confirm arrival, finish, and read detail or payment info. Most
 * calls go through the inherited doSubscribe helper with one success callback that forwards the
 * server's post message or data to the view. The list load also supplies a FailSubscriber that
 * reports the requested page. getFirstMoneyInfo works differently: it combines the order-detail
 * and first-money requests with Observable.zip, maps the two response envelopes to one result or
 * one typed error, and handles the loading indicator and disposal itself.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.bean.OrderAndFirstMoney;
import com.cyrivel.muniu.logistics.bean.request.ReqOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderList;
import com.cyrivel.muniu.logistics.bean.response.BaseListResponse;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.bean.response.RespEndMoney;
import com.cyrivel.muniu.logistics.bean.response.RespFirstMoney;
import com.cyrivel.muniu.logistics.bean.response.RespOrder;
import com.cyrivel.muniu.logistics.contract.MotorcadeOrderContract;
import com.cyrivel.muniu.logistics.exception.LogoutError;
import com.cyrivel.muniu.logistics.exception.PostMsgRrror;
import com.cyrivel.muniu.logistics.exception.RequestError;
import com.cyrivel.muniu.logistics.presenter.subscriber.FailSubscriber;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

public class MotorcadeOrderPresenter extends BasePresenter implements MotorcadeOrderContract.Presenter {

    private MotorcadeOrderContract.View mView;

    public MotorcadeOrderPresenter(MuniuApplication app, MotorcadeOrderContract.View view){
        super(app, view);
        this.mView = view;
    }

    @Override
    public void getMotorcadeOrderList(int page) {
        // The list is always requested with the literal "fleet" as the second argument, next to
        // the page.
        ReqOrderList request = new ReqOrderList(page, "fleet");
        doSubscribe(mServer.getOrderList(generateRequest(request)), new SuccessSubscriber<BaseListResponse<Order>>() {
            @Override
            public void onSuccess(BaseListResponse<Order> data, String postMsg) {
                mView.onMotorcadeOrderListGot(data.getList(), data.getPage().getCur_page(), data.getPage().canLoadMore());
            }
        }, new FailSubscriber() {
            @Override
            public void onFail() {
                // Failure reports the requested page, while success reports the server's cur_page.
                mView.onMotorcadeOrderListGetFail(page);
            }
        });
    }

    @Override
    public void cancelOrder(long orderId, String reasonCode) {
        ReqOrder request = new ReqOrder(orderId);
        // Cancellation is the only order action that adds a field besides the order id.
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
    public void getOrderDetail(long orderId) {
        // The same detail request that the zip below uses, here sent alone, passing only the order
        // object to the view.
        doSubscribe(mServer.getOrderDetail(generateRequest(new ReqOrder(orderId))), new SuccessSubscriber<RespOrder>() {
            @Override
            public void onSuccess(RespOrder data, String postMsg) {
                mView.onOrderDetailGot(data.getOrder());
            }
        },true);
    }

    @Override
    public void getFirstMoneyInfo(long orderId) {
        // Loading is shown before subscribing, which is why both consumers below dismiss it first.
        mView.showLoading();
        // zip emits one pair after both requests have each produced a response. If either request
        // errors, the zipped stream errors and no pair is built.
        Disposable disposable = Observable.zip(mServer.getOrderDetail(generateRequest(new ReqOrder(orderId))),
                mServer.getFirstMoneyInfo(generateRequest(new ReqOrder(orderId))),
                new BiFunction<BaseResponse<RespOrder>, BaseResponse<RespFirstMoney>, OrderAndFirstMoney>() {
                    @Override
                    public OrderAndFirstMoney apply(@NonNull BaseResponse<RespOrder> respOrderBaseResponse, @NonNull BaseResponse<RespFirstMoney> respFirstMoneyBaseResponse) throws Exception {
                        // Precedence when not both succeed: a login timeout on either side comes
                        // first, then a post-message flag with the order response checked first,
                        // then a plain RequestError from whichever envelope failed, order first.
                        // Example: if the order succeeds and first money fails with a post
                        // message, PostMsgRrror carries the first-money message.
                        if (respOrderBaseResponse.isSuccess() && respFirstMoneyBaseResponse.isSuccess()) {
                            return new OrderAndFirstMoney(respOrderBaseResponse.getData().getOrder(), respFirstMoneyBaseResponse.getData().getFirstMoney());
                        } else {
                            if (respOrderBaseResponse.isLoginTimeOut() || respFirstMoneyBaseResponse.isLoginTimeOut()) {
                                // This LogoutError carries no message, unlike the one in
                                // MainPresenter.
                                throw new LogoutError();
                            } else {
                                if (respOrderBaseResponse.isPostMessage() || respFirstMoneyBaseResponse.isPostMessage()) {
                                    if (respOrderBaseResponse.isPostMessage()) {
                                        throw new PostMsgRrror(respOrderBaseResponse.getMsg());
                                    } else {
                                        throw new PostMsgRrror(respFirstMoneyBaseResponse.getMsg());
                                    }
                                } else {
                                    // Here at least one envelope failed without a timeout or post
                                    // message, so if the order one succeeded, the first-money one
                                    // is the failure.
                                    if (!respOrderBaseResponse.isSuccess()) {
                                        throw new RequestError(respOrderBaseResponse.getMsg());
                                    } else {
                                        throw new RequestError(respFirstMoneyBaseResponse.getMsg());
                                    }
                                }
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderAndFirstMoney -> {
                    mView.dismissLoading();
                    mView.onFirstMoneyInfoGot(orderAndFirstMoney.getOrder(), orderAndFirstMoney.getFirstMoney());
                }, throwable -> {
                    // Exceptions thrown by apply arrive here as well as transport errors, and both
                    // go to the view's onError.
                    mView.dismissLoading();
                    mView.onError(throwable);
                });
        // Registered by hand because this call does not use doSubscribe.
        mDisposable.add(disposable);
    }

    @Override
    public void getEndMoneyInfo(long orderId) {
        // Unlike first money, end-money info is fetched alone, without the order detail.
        doSubscribe(mServer.getEndMoneyInfo(generateRequest(new ReqOrder(orderId))), new SuccessSubscriber<RespEndMoney>() {
            @Override
            public void onSuccess(RespEndMoney data, String postMsg) {
                mView.onEndMoneyInfoGot(data.getEndMoney());
            }
        },true);
    }

}
