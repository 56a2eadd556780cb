/*
 * Declares a wallet payment request that takes the order id as a string plus a password, and its
 * success callback carrying a message.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface PayContract {

    interface View extends IBaseView {

        void onPaySuccess(String msg);
    }

    interface Presenter extends IBasePresenter {

        void payByWallet(String orderId, String pwd);
    }
}
