/*
 * Declares the presenter calls addTruck, which takes a ReqAddTruck, and uploadCertificate, which
 * takes a File. Their view callbacks are onTruckAdded, with a message, and onCertificateUploaded,
 * with a URL string.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.request.ReqAddTruck;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.io.File;

public interface AddTruckContract {


    interface View extends IBaseView {

        void onTruckAdded(String message);

        void onCertificateUploaded(String url);
    }

    interface Presenter extends IBasePresenter {

        void addTruck(ReqAddTruck truck);

        void uploadCertificate(File file);
    }
}
