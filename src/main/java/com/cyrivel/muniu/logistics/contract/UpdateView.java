package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Both callbacks pass a single long value and nothing else.
 */
public interface UpdateView extends Disposer {
    void onUpdated(long entity);
    void onDeleted(long entity);
}
