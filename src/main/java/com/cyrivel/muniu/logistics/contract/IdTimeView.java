package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Both callbacks pass a single long value and nothing else.
 */
public interface IdTimeView extends Disposer {
    void onIdLoaded(long id);
    void onIdWithdrawn(long id);
}
