/*
 * getLatestMsg on the presenter has onLatestMsgGot as its view callback, which passes a single
 * SystemMessage, and no failure callback is declared.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.SystemMessage;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface MainContract {

    interface View extends IBaseView {

        void onLatestMsgGot(SystemMessage msg);
    }

    interface Presenter extends IBasePresenter {

        void getLatestMsg();
    }
}
