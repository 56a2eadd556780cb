package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Loads the members of the user's company, on top of the Disposer contract.
 */
public interface SubmitView extends Disposer {

    void getCompanyMemberList();
}
