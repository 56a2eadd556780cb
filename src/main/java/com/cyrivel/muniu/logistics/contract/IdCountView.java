package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Loads a gas card's balance and a page of its recharge records.
 */
public interface IdCountView extends Disposer {

    void getRechargeRecord(long gasCardId, int page);

    void getGasCardBalance(long gasCardId);
}
