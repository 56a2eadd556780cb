package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Asks the server for the newest version, plus whatever Disposer declares.
 */
public interface OrderDetailView extends Disposer {
    void queryVersionInfo();
}
