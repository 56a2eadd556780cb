package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;

import java.util.List;

/**
 * The trucks callback takes a page index and a hasMore flag. The deletion callback passes the
 * server's message and the truck id.
 */
public interface MotorcadeTruckView extends LoadingView {
    void onTrucksLoadFailed(int page);

    void onTrucksLoaded(List<MotorcadeTruck> trucks, int page, boolean hasMore);

    void onTruckDeleted(String msg, long truckId);
}
