/*
 * sendCode takes no arguments, and modifyPassword takes the old and new passwords. onCodeSent and
 * onPasswordModified each return a message string to the view.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface ModifyPasswordContract {

    interface View extends IBaseView {

        void onCodeSent(String message);

        void onPasswordModified(String message);
    }

    interface Presenter extends IBasePresenter {

        void sendCode();

        void modifyPassword(String oldPwd, String newPwd);

    }
}
