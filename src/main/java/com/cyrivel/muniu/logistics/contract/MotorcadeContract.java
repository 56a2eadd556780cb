/*
 * getMotorcade has onMotorcadeGot as its view callback, which receives one Motorcade object, and
 * no failure callback is declared beyond the inherited base members.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Motorcade;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface MotorcadeContract {

    interface View extends IBaseView {

        void onMotorcadeGot(Motorcade motorcade);
    }

    interface Presenter extends IBasePresenter {

        void getMotorcade();
    }
}
