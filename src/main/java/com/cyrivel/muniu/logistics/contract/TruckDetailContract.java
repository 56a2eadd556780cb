/*
 * Declares the View and Presenter for one truck, keyed by a numeric truck id. They cover loading a
 * RespTruckDetail and deleting the truck, with the deletion callback receiving only a message.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.response.RespTruckDetail;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface TruckDetailContract {

    interface View extends IBaseView {

        void onTruckDetailGot(RespTruckDetail truckDetail);

        void onTruckDeleted(String msg);
    }

    interface Presenter extends IBasePresenter {

        void getTruckDetail(long truckId);

        void deleteTruck(long truckId);
    }
}
