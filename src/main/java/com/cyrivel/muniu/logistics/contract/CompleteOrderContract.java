/*
 * getDriverInfo takes a phone or an id in a single string, plus an int from value that
 * onDriverInfoGot also carries with the RespDriver. completeOrder takes four long ids and has
 * onOrderCompleted, with a message, as its view callback.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.response.RespDriver;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface CompleteOrderContract {

    interface View extends IBaseView {

        void onDriverInfoGot(RespDriver driver, int from);

        void onOrderCompleted(String message);
    }

    interface Presenter extends IBasePresenter {

        void getDriverInfo(String phoneOrId, int from);

        void completeOrder(long 货源id, long 承运人车队id, long 司机id, long 车辆型号id);
    }

}
