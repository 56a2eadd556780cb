package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Sets the amount of an order's first payment.
 */
public interface SummaryView extends Disposer {

    void setFirstMoneyAmount(long orderId, String payUuid, double amount);
}
