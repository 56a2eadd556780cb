package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Reloads the user's fleet, plus whatever Disposer declares.
 */
public interface RefreshView extends Disposer {
    void getMotorcade();
}
