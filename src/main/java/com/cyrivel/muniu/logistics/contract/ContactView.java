package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Extends Disposer, so implementers also provide dispose(). Sends the code to the phone, then
 * checks the code the user typed.
 */
public interface ContactView extends Disposer {
    public void sendCode(String phone);

    public void verifyLogin(String code);
}
