/*
 * Checked exception; BaseFragment.onError shows its message in a prompt dialog.
 */
package com.cyrivel.muniu.logistics.exception;

public class PostMsgRrror extends Exception {

    public PostMsgRrror(String detailMessage) {
        super(detailMessage);
    }
}
