package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * The parameters run in a fixed order: a long, then a String, then a double.
 */
public interface SummaryView extends Disposer {

    void onAmountSaved(long date, String number, double used);
}
