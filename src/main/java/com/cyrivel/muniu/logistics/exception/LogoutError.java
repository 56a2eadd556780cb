/*
 * Checked exception; BaseFragment.onError toasts its message and posts a LogoutEvent.
 */
package com.cyrivel.muniu.logistics.exception;

public class LogoutError extends Exception {

    public LogoutError() {
    }

    public LogoutError(String detailMessage) {
        super(detailMessage);
    }
}
