/*
 * Pairs a single balance lookup with a paged recharge history, and both take an id.
 * getGasCardBalance has onGasCardBalanceGot as its view callback. getRechargeRecord takes the id
 * and a page number.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.GasCardBalance;
import com.cyrivel.muniu.logistics.bean.GasCardRechargeRecord;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.util.Date;
import java.util.List;

public interface GasCardDetailContract {

    interface View extends IBaseView {

        void onGasCardBalanceGot(GasCardBalance gasCardBalance);

        /**
         * Besides the records, the page and the hasMore flag, the view also receives a Date named
         * timestap. On failure, only the failed page number is passed.
         */
        void onRechargeRecordGot(List<GasCardRechargeRecord> datas, int page, boolean hasMore, Date timestap);

        void onRechargeRecordGetFail(int page);
    }

    interface Presenter extends IBasePresenter {

        void getGasCardBalance(long id);

        void getRechargeRecord(long id, int page);

    }
}
