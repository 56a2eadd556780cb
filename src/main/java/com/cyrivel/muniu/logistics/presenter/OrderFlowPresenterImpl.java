/*
 * Feeds an order list screen. getOrderList pages through orders by status and reports the current
 * page and whether more can load. The per-order methods each send a single request through the
 * inherited helpers. getFirstMoneyInfo differs: it builds its own RxJava pipeline with
 * Observable.zip over two requests, checks their BaseResponse wrappers itself, shows and dismisses
 * the loading dialog, and adds its Disposable to the inherited disposables collection.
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
import com.cyrivel.muniu.logistics.contract.IdEventView;
import com.cyrivel.muniu.logistics.contract.OrderListView;
import com.cyrivel.muniu.logistics.exception.PromptException;
import com.cyrivel.muniu.logistics.exception.SessionExpiredException;
import com.cyrivel.muniu.logistics.exception.ToastException;
import com.cyrivel.muniu.logistics.callback.Action;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

/**
 * Order list presenter. Besides paging, it has the same per-order callbacks as
 * OrderDetailPresenterImpl, except getFirstMoneyInfo, which loads the order and first payment in
 * one step.
 */
public class OrderFlowPresenterImpl extends BasePresenter implements IdEventView {

    /**
     * Narrower view type used by the callbacks; the same instance is given to BasePresenter.
     */
    private OrderListView mView;

    public OrderFlowPresenterImpl(MuniuApplication application, OrderListView view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void getOrderList(final String status, final int page) {

        // page and status are sent as given. The list callback reports the server's current page,
        // while the failure Action reports this argument.
        ReqOrderList reqOrderList = new ReqOrderList(page, status);
        // On error the Action passes back the requested page number through onOrdersLoadFailed, so
        // the view learns which page failed.
        requestWithErrorCallback(logisticsService.getOrderList(wrapRequest(reqOrderList)),
                new ResultCallback<BaseListResponse<Order>>() {

                    @Override
                    public void onResult(BaseListResponse<Order> response, String msg) {
                        // Paging state comes only from the response: getCur_page gives the page
                        // that was loaded, and canLoadMore gives the flag for further pages.
                        mView.onOrderListLoaded(response.getList(), response.getPage().getCur_page(), response
                                .getPage().canLoadMore());
                    }
                }, new Action() {

                    @Override
                    public void run() {
                        mView.onOrdersLoadFailed(page);
                    }
                });
    }

    @Override
    public void getOrderDetail(long orderId) {
        ReqOrder reqOrder = new ReqOrder(orderId);
        request(logisticsService.getOrderDetail(wrapRequest(reqOrder)), new ResultCallback<RespOrder>() {

            @Override
            public void onResult(RespOrder response, String msg) {
                mView.onOrder(response.getOrder());
            }
        }, true);
    }

    @Override
    public void confirmProductArrived(long orderId) {
        ReqOrder reqOrder = new ReqOrder(orderId);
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
        reqOrder.setCancelReasonCode(remark);
        // The response body is ignored; onOrderCancelled receives only the server message.
        request(logisticsService.cancelOrder(wrapRequest(reqOrder)), new ResultCallback<Object>() {

            @Override
            public void onResult(Object response, String msg) {
                mView.onOrderCancelled(msg);
            }
        }, true);
    }

    @Override
    public void getFirstMoneyInfo(long orderId) {

        // The dialog is shown here rather than by a helper, so both subscriber branches below must
        // dismiss it. A new exit path without dismissLoadingDialog would leave it on screen.
        mView.showLoadingDialog();

        // Loads the order and its first payment together; fails if either request fails
        Disposable disposable = Observable.zip(logisticsService.getOrderDetail(wrapRequest(new ReqOrder(orderId))),
                logisticsService.getFirstMoneyInfo(wrapRequest(new ReqOrder(orderId))),
                new BiFunction<BaseResponse<RespOrder>, BaseResponse<RespFirstMoney>,
                        OrderAndFirstMoney>() {

                    // Runs once both responses have arrived and turns the pair into one value or
                    // one exception; zip pairs the first item from each source.
                    @Override
                    public OrderAndFirstMoney apply(
                            @NonNull BaseResponse<RespOrder> order,
                            @NonNull BaseResponse<RespFirstMoney> firstMoney)
                            throws SessionExpiredException, PromptException, ToastException {
                        // Data is unwrapped only when both wrappers report success.
                        if (order.isSuccess() && firstMoney.isSuccess()) {
                            return new OrderAndFirstMoney(order.getData().getOrder(), firstMoney.getData().getFirstMoney());
                        }
                        // Failures are ranked: an expired login in either response wins, then a
                        // prompt message, then a plain toast. For example, order success plus a
                        // firstMoney login timeout gives SessionExpiredException, and an order
                        // prompt plus a firstMoney timeout also gives SessionExpiredException.
                        if (order.isLoginTimeOut() || firstMoney.isLoginTimeOut()) {
                            throw new SessionExpiredException();
                        } else if (order.isPostMessage() || firstMoney.isPostMessage()) {
                            // When both responses carry a prompt, the order's message is used.
                            if (order.isPostMessage()) {
                                throw new PromptException(order.getMsg());
                            } else {
                                throw new PromptException(firstMoney.getMsg());
                            }
                        } else {
                            // Reached when neither response is a timeout or a prompt. The first
                            // failing response supplies the text, so when both fail the order's
                            // message wins.
                            if (!order.isSuccess()) {
                                throw new ToastException(order.getMsg());
                            } else {
                                throw new ToastException(firstMoney.getMsg());
                            }
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(money -> {
                            // The dialog is dismissed before the result is delivered, in both
                            // branches.
                            mView.dismissLoadingDialog();
                            mView.onOrderWithMoney(money.getOrder(), money.getFirstMoney());
                        },
                        throwable -> {
                            mView.dismissLoadingDialog();
                            // Every error from the zip goes to the view's onError as is, whether
                            // it is one of the three exceptions thrown above or a failure of
                            // either request.
                            mView.onError(throwable);
                        });
        // Added to the inherited disposables collection, as the upload pipelines in this package
        // also do.
        disposables.add(disposable);
    }

    @Override
    public void confirmProductDelivered(long orderId) {
        ReqOrder reqOrder = new ReqOrder(orderId);
        // Sends confirmProductDelivered; on success the server message goes to
        // onProductDeliverConfirmed.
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
        // Unlike getFirstMoneyInfo, this goes through the shared request helper and does not fetch
        // the order.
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
        request(logisticsService.finishOrder(wrapRequest(reqOrder)), new ResultCallback<Object>() {

            @Override
            public void onResult(Object response, String msg) {
                mView.onOrderFinished(msg);
            }
        }, true);
    }
}
