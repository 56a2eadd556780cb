package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * A single callback with no arguments, plus whatever Disposer declares.
 */
public interface RefreshView extends Disposer {
    void onRefresh();
}
