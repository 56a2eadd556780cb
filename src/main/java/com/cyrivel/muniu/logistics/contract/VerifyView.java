package com.cyrivel.muniu.logistics.contract;

/**
 * The server's message after each step of the reset, with the loading and error hooks inherited.
 */
public interface VerifyView extends LoadingView {

    void onPasswordReset(String msg);

    void onCodeSent(String msg);

    void onCodeChecked(String msg);
}
