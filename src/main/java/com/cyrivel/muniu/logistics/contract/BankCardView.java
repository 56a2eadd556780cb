package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.BankCard;

import java.util.List;

/**
 * Failed, loaded, unbound and set-as-default outcomes each have their own callback.
 */
public interface BankCardView extends LoadingView {
    void onBankCardsLoadFailed();
    void onBankCardsLoaded(List<BankCard> cards);
    void onBankCardUnbound(int position, String msg);
    void onDefaultBankCardSet(String msg);
}
