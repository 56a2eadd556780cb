/*
 * Receives pages of a gas card's use records; unlike recharge pages, a loaded page carries no
 * date.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.GasCardUseRecord;

import java.util.List;

public interface GasCardUseView extends LoadingView {

    void onUseRecordsLoadFailed(int page);

    void onUseRecordsLoaded(List<GasCardUseRecord> uses,
                        int page, boolean hasMore);
}
