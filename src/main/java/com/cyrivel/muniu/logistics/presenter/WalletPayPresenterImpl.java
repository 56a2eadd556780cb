/*
 * Sends a wallet payment for an order through the inherited request helper and reports success to
 * the NoticeView.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqPayByWallet;
import com.cyrivel.muniu.logistics.contract.NoticeView;
import com.cyrivel.muniu.logistics.contract.PaymentView;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

public class WalletPayPresenterImpl extends BasePresenter implements PaymentView {

    /**
     * Narrower view type used by the success callback; the same object is given to BasePresenter.
     */
    private NoticeView mView;

    public WalletPayPresenterImpl(MuniuApplication application, NoticeView view) {
        super(application, view);
        mView = view;
    }

    /**
     * orderId is a String here, while the other presenters in this package take long order ids.
     */
    @Override
    public void pay(String orderId, String code) {

        ReqPayByWallet reqPayByWallet = new ReqPayByWallet(orderId, code);

        // The order id and code go unchanged into one wallet payment request. On success the
        // server message goes to showPaySuccess.
        request(logisticsService.payByWallet(wrapRequest(reqPayByWallet)), new ResultCallback<Object>() {

            @Override
            public void onResult(Object response, String msg) {
                mView.showPaySuccess(msg);
            }
        }, true);
    }
}
