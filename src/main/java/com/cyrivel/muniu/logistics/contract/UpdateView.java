package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Loads or deletes one of the fleet's trucks by its id.
 */
public interface UpdateView extends Disposer {
    void getTruckDetail(long truckId);
    void deleteTruck(long truckId);
}
