/*
 * getGasCardUseRecord takes an id and a page number. The view gets either the records with that
 * page and a hasMore flag, or only the failed page.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.GasCardUseRecord;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.util.List;

public interface GasCardUseRecordContract {

    interface View extends IBaseView {

        void onGasCardUseRecordGot(List<GasCardUseRecord> datas, int page, boolean hasMore);

        void onGasCardUseRecordGetFail(int page);
    }

    interface Presenter extends IBasePresenter {

        void getGasCardUseRecord(long id, int page);
    }
}
