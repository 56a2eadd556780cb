package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * The three callbacks differ in arity: none, one long, and a long plus an int.
 */
public interface ActionView extends Disposer {

    void onActionDone();
    void onRemoved(long amount);
    void onStateChanged(long id, int type);
}
