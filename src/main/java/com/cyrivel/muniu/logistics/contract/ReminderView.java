package com.cyrivel.muniu.logistics.contract;

/**
 * The login result: logged in with the server's message, or the phone that still needs the
 * two-step verification.
 */
public interface ReminderView extends LoadingView {
    public void onLoginSuccess(String msg);

    public void onVerifyLoginNeeded(String phone);
}
