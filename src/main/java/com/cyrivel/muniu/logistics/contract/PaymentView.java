/*
 * Extends Disposer; pay sends an order id together with the entered password.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

public interface PaymentView extends Disposer {
    public void pay(String orderId, String password);
}
