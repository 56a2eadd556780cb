package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * The mobile and password strings are passed together in a single callback.
 */
public interface CredentialView extends Disposer {
    void onCredentialsChecked(String mobile, String password);
}
