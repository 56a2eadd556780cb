package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Extends Disposer, so implementers also provide dispose(). Both callbacks receive only the buyer
 * phone string.
 */
public interface ContactView extends Disposer {
    public void showContact(String buyerPhone);

    public void showVerify(String buyerPhone);
}
