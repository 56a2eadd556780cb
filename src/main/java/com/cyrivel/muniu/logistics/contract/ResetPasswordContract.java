/*
 * Declares three password-reset requests keyed by phone number: sending a code, pre-checking a
 * code, and resetting with phone, code and new password. Each request has its own View callback.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface ResetPasswordContract {

    interface View extends IBaseView {

        void onCodeSent(String msg);

        void onCodeChecked(String code);

        void onPasswordReset(String msg);
    }

    interface Presenter extends IBasePresenter {

        void sendCode(String tel);

        void preCheckCode(String tel, String code);

        void resetPassword(String tel, String code, String pwd);
    }
}
