package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.GasCard;

import java.util.List;

/**
 * The list callback carries a count and a latest flag, separate from onGasCardCount.
 */
public interface GasCardView extends LoadingView {

    void onGasCardsLoaded(List<GasCard> cards, int count, boolean latest);
    void onGasCardCount(int count);
    void onGasCardNumber(String source);
    void onGasCardError(String error);
}
