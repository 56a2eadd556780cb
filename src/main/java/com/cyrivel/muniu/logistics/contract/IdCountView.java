package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * onCountChanged takes a long followed by an int, in that order.
 */
public interface IdCountView extends Disposer {

    void onCountChanged(long target, int count);

    void onCountLoaded(long id);
}
