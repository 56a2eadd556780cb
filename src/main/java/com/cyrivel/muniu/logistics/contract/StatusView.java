package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Loads a page of messages or of system messages; only the Disposer hooks are added.
 */
public interface StatusView extends Disposer {

    void getMessageList(int page);
    void getSystemMessageList(int page);
}
