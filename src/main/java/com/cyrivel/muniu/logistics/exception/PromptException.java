/*
 * Checked exception whose message BaseFragment.onError shows in a prompt dialog.
 */
package com.cyrivel.muniu.logistics.exception;

public class PromptException extends Exception {
    public PromptException(String message) {
        super(message);
    }
}
