package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Changes the login password from the old one to the new one.
 */
public interface CredentialView extends Disposer {
    void modifyPassword(String oldPassword, String newPassword);
}
