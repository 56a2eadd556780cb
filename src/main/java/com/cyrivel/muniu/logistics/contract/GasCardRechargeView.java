/*
 * Receives a gas card's balance and pages of its recharge records. A loaded page also brings
 * hasMore and a Date maxCreated, while a failure brings only the page.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.GasCardBalance;
import com.cyrivel.muniu.logistics.bean.GasCardRechargeRecord;

import java.util.Date;
import java.util.List;

public interface GasCardRechargeView extends LoadingView {

    void onRechargesLoadFailed(int page);

    void onRechargesLoaded(List<GasCardRechargeRecord> recharges,
                        int page, boolean hasMore, Date maxCreated);

    void onGasCardBalance(GasCardBalance balance);
}
