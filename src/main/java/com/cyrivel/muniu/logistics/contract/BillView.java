/*
 * Receives the wallet's account and pages of bills; a failed bill load reports only the page it
 * was for.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Account;
import com.cyrivel.muniu.logistics.bean.Bill;

import java.util.Date;
import java.util.List;

public interface BillView extends LoadingView {
    void onBillsLoadFailed(int page);
    void onAccount(Account account);
    void onBillsLoaded(List<Bill> bills, int page, boolean hasMore, Date maxCreated);
}
