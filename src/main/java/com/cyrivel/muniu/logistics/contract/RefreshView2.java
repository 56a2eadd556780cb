package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Extends Disposer, so implementers also provide dispose(). It loads the newest system message.
 */
public interface RefreshView2 extends Disposer {
    public void getLatestSystemMessage();
}
