package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Loads a page of the fleet's trucks, or deletes one truck by its id.
 */
public interface PagingView extends Disposer {
    void getMotorcadeTruckList(int page);
    void deleteTruck(long truckId);
}
