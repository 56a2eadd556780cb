package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * A single callback with four strings in a fixed order: name, phone, captain, salesman.
 */
public interface RegisterView extends Disposer {
    void onRegistered(String name, String phone, String captain, String salesman);
}
