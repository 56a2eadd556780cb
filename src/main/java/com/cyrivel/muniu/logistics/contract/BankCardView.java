package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.BankCard;

import java.util.List;

/**
 * Empty, loaded, unbound and set-as-default outcomes each have their own callback.
 */
public interface BankCardView extends LoadingView {
    void onBankCardEmpty();
    void onBankCardsLoaded(List<BankCard> cards);
    void onBankCardChanged(int position, String bankNo);
    void onDefaultBankCardSet(String msg);
}
