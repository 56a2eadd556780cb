package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * The three callbacks differ in arity: none, one long, and a long plus an int.
 */
public interface ActionView extends Disposer {

    void onActionDone();
    void setDefaultBankCard(long bankCardId);
    void unbindBankCard(long bankCardId, int position);
}
