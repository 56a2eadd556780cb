/*
 * Declares wallet account loading and paged bill loading. The bill callback carries the page, an
 * append flag and a Date, and failures report only the page that failed.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Account;
import com.cyrivel.muniu.logistics.bean.Bill;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.util.Date;
import java.util.List;

public interface WalletContract {

    interface View extends IBaseView {

        void onAccountInfoGot(Account accountInfo);

        void onBillListGot(List<Bill> billList, int page, boolean append, Date cur);

        void onBillListGetFail(int page);
    }

    interface Presenter extends IBasePresenter {

        void getAccountInfo();

        void getBillList(int page);
    }
}
