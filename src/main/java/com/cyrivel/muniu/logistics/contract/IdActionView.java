package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * The first two callbacks take a long and the third takes an int.
 */
public interface IdActionView extends Disposer {
    void onIdHandled(long result);

    void onIdOpened(long expired);
    void onIdValue(int eval);
}
