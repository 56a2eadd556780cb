package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Loads a page of a gas card's use records.
 */
public interface IdLevelView extends Disposer {
    void getGasCardUseRecord(long gasCardId, int page);
}
