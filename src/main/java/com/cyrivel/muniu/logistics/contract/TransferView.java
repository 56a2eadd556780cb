package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * completeOrder takes four longs, so argument order must match every implementer.
 */
public interface TransferView extends Disposer {
    void completeOrder(long orderId, long truckId, long gasCardId, long bankCardId);
    void getDriverInfo(String phone, int type);
}
