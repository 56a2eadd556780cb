package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Both callbacks take an int count and only the Disposer hooks are added.
 */
public interface StatusView extends Disposer {

    void onStatusChanged(int count);
    void onCountChanged(int count);
}
