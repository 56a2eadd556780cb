package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Extends Disposer, so implementers also provide dispose(). hideRefresh is its only callback.
 */
public interface RefreshView2 extends Disposer {
    public void hideRefresh();
}
