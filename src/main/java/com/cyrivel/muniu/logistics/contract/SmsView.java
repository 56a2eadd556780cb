package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Extends Disposer, so implementers also provide dispose(). The result carries the destination
 * phone and the message text.
 */
public interface SmsView extends Disposer {
    public void showSmsResult(String destPhone, String smsMsg);
}
