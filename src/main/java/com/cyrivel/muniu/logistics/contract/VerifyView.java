package com.cyrivel.muniu.logistics.contract;

/**
 * Three string callbacks here, with the loading and error hooks inherited.
 */
public interface VerifyView extends LoadingView {

    void onCodeSent(String mobile);

    void onNameLoaded(String name);

    void onVerified(String name);
}
