/*
 * Pairs a view and a presenter: queryVersionInfo on the presenter has a matching view callback,
 * onVersionInfoGot, which receives a VersionInfo.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.VersionInfo;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface AboutContract {

    interface View extends IBaseView {

        void onVersionInfoGot(VersionInfo versionInfo);
    }

    interface Presenter extends IBasePresenter {

        void queryVersionInfo();
    }
}
