package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Extends Disposer, so implementers also provide dispose(). Logs in with the phone and the
 * password.
 */
public interface SmsView extends Disposer {
    public void login(String phone, String password);
}
