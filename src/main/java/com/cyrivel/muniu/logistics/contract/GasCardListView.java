/*
 * Gas cards arrive through one callback, and an empty result through another.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.GasCard;

import java.util.List;

public interface GasCardListView extends LoadingView {

    void onGasCardList(List<GasCard> cardList);
    void onGasCardEmpty();
}
