package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * The count and the empty case have separate callbacks.
 */
public interface ListActionView extends Disposer {

    void onListCount(int count);
    void onListEmpty();
}
