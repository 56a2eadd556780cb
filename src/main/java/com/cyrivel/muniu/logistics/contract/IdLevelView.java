package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * A single callback that passes a long and an int, in that order.
 */
public interface IdLevelView extends Disposer {
    void onLevelChanged(long date, int level);
}
