/*
 * Checked exception; BaseFragment.onError shows its message as a toast.
 */
package com.cyrivel.muniu.logistics.exception;

public class RequestError extends Exception {

    public RequestError(String detailMessage) {
        super(detailMessage);
    }
}
