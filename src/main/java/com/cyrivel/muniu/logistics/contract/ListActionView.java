package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Loads a page of the wallet's bills, or the wallet's account.
 */
public interface ListActionView extends Disposer {

    void getBillList(int page);
    void getAccountInfo();
}
