package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * A single callback with no arguments, on top of the Disposer contract.
 */
public interface SubmitView extends Disposer {

    void onSubmitted();
}
