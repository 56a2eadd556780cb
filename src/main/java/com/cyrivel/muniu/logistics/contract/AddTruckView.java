package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;
import com.cyrivel.muniu.logistics.bean.request.ReqAddTruck;

import java.io.File;

/**
 * The file callback and the request callback are separate here.
 */
public interface AddTruckView extends Disposer {

    void onFileReady(File file);

    void onTruckAdded(ReqAddTruck result);
}
