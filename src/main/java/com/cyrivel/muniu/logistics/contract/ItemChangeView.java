package com.cyrivel.muniu.logistics.contract;

/**
 * The amount and an error string arrive together in a single callback.
 */
public interface ItemChangeView extends LoadingView {

    void onItemChanged(long amount, String error);
}
