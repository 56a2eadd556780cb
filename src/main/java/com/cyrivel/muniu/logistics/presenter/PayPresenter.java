/*
 * Pays an order from the user's wallet: the order number and password go into a ReqPayByWallet,
 * which is wrapped by generateRequest and sent through doSubscribe.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqPayByWallet;
import com.cyrivel.muniu.logistics.contract.PayContract;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

public class PayPresenter extends BasePresenter
        implements PayContract.Presenter {

    private PayContract.View mView;

    public PayPresenter(MuniuApplication application, PayContract.View view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void payByWallet(String orderNo, String passward) {
        ReqPayByWallet reqPayByWallet = new ReqPayByWallet(orderNo, passward);
        doSubscribe(mServer.payByWallet(generateRequest(reqPayByWallet)),
                new SuccessSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        mView.onPaySuccess(msg);
                    }
                }, true);
    }
}
