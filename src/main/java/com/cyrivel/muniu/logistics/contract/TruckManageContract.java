/*
 * Declares the paged truck list for a motorcade and truck deletion. The list callbacks echo the
 * page number on success and failure, and the deletion callback returns the truck id with its
 * message.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.util.List;

public interface TruckManageContract {

    interface View extends IBaseView {

        void onMotorcadeTruckListGot(List<MotorcadeTruck> truckList, int page, boolean reset);

        void onMotorcadeTruckListGetFail(int page);

        void onTruckDeleted(String msg, long truckId);
    }

    interface Presenter extends IBasePresenter {

        void getMotorcadeTruckList(int page);

        void deleteTruck(long truckId);
    }
}
