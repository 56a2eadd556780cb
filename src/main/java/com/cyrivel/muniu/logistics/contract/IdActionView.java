package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Reports a gas card lost, takes one back to the fleet, or loads a page of the fleet's gas cards.
 */
public interface IdActionView extends Disposer {
    void reportLossOfGasCard(long gasCardId);

    void recycleGasCard(long gasCardId);
    void getGasCardList(int page);
}
