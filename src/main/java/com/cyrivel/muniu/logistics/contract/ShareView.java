package com.cyrivel.muniu.logistics.contract;

/**
 * Extends LoadingView. The server's message after the code was sent, or after the login was
 * verified.
 */
public interface ShareView extends LoadingView {
    public void onCodeSent(String msg);

    public void onLoginVerified(String msg);
}
