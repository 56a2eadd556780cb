package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * The page callback takes an int, while the loaded callback takes a long.
 */
public interface PagingView extends Disposer {
    void onPageChanged(int page);
    void onPageLoaded(long id);
}
