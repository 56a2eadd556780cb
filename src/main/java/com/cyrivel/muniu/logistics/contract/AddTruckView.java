package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;
import com.cyrivel.muniu.logistics.bean.request.ReqAddTruck;

import java.io.File;

/**
 * Uploads a certificate picture, or adds the truck to the fleet.
 */
public interface AddTruckView extends Disposer {

    void uploadCertificate(File file);

    void addTruck(ReqAddTruck truck);
}
