/*
 * getCompanyMemberList on the presenter has two view callbacks. onCompanyMemberListGot receives
 * the whole RespCompanyMemberList, while onCompanyMemberListGetFail carries no data.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.response.RespCompanyMemberList;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface CompanyMemberContract {

    interface View extends IBaseView {

        void onCompanyMemberListGot(RespCompanyMemberList response);

        void onCompanyMemberListGetFail();
    }

    interface Presenter extends IBasePresenter {

        void getCompanyMemberList();
    }
}
