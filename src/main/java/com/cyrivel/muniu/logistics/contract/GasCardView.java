package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.GasCard;

import java.util.List;

/**
 * The list callback carries the page and whether more pages follow, separate from
 * onGasCardsLoadFailed.
 */
public interface GasCardView extends LoadingView {

    void onGasCardsLoaded(List<GasCard> cards, int page, boolean hasMore);
    void onGasCardsLoadFailed(int page);
    void onGasCardLossReported(String msg);
    void onGasCardRecycled(String msg);
}
