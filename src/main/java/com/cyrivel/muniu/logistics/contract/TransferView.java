package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * onTransferred takes four longs, so argument order must match every implementer.
 */
public interface TransferView extends Disposer {
    void onTransferred(long id, long target, long order, long old);
    void onTransferResult(String error, int type);
}
