/*
 * Checked exception whose message BaseFragment.onError shows as a long toast.
 */
package com.cyrivel.muniu.logistics.exception;

public class ToastException extends Exception {
    public ToastException(String message) {
        super(message);
    }
}
