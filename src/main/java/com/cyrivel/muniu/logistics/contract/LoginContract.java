/*
 * sendCode takes a phone, and login takes a phone and a code. onCodeSent and onLoginSuccess each
 * pass a message string back to the view.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface LoginContract {

    interface View extends IBaseView {

        void onLoginSuccess(String message);

        void onCodeSent(String message);
    }

    interface Presenter extends IBasePresenter {

        void sendCode(String phone);

        void login(String phone, String code);

    }
}
