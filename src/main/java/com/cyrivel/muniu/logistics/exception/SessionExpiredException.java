/*
 * Checked exception that BaseFragment.onError answers with a toast and sessionManager.logout().
 */
package com.cyrivel.muniu.logistics.exception;

public class SessionExpiredException extends Exception {
    public SessionExpiredException() {
    }

    public SessionExpiredException(String message) {
        super(message);
    }
}
