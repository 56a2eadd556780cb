package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Resetting a forgotten password: send a code to the account's phone, check it, then set the new
 * password.
 */
public interface ResultView extends Disposer {

    void preCheckCode(String account, String code);

    void sendCode(String account);

    void resetPassword(String account, String code, String password);
}
