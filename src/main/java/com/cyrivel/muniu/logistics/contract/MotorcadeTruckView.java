package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;

import java.util.List;

/**
 * The trucks callback takes a page index and a hasMore flag. The assignment callback passes an
 * error string and a truck id.
 */
public interface MotorcadeTruckView extends LoadingView {
    void onTruckCount(int count);

    void onTrucksLoaded(List<MotorcadeTruck> trucks, int page, boolean hasMore);

    void onTruckAssigned(String error, long truckId);
}
