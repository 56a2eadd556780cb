package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Loads the gas cards the fleet can still hand out, or the gas cards bound to a truck.
 */
public interface IdTimeView extends Disposer {
    void getAvailableGasCardList(long motorcadeId);
    void getGasCardListByTruckId(long truckId);
}
