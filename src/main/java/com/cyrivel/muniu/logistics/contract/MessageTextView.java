package com.cyrivel.muniu.logistics.contract;

/**
 * The server's message once the password was changed, plus the loading and error hooks.
 */
public interface MessageTextView extends LoadingView {
    void onPasswordModified(String msg);
}
