package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Loads, unbinds and sets as default the fleet's bank cards.
 */
public interface ActionView extends Disposer {

    void getBankCardList();
    void setDefaultBankCard(long bankCardId);
    void unbindBankCard(long bankCardId, int position);
}
