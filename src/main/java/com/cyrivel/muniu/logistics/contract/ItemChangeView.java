package com.cyrivel.muniu.logistics.contract;

/**
 * The id of the bound bank card and the server's message arrive together in a single callback.
 */
public interface ItemChangeView extends LoadingView {

    void onBankCardBound(long bankCardId, String msg);
}
