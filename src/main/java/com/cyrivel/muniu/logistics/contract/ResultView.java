package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * The onSaved callback delivers three strings in a fixed order: url, checksum, partnerNo.
 */
public interface ResultView extends Disposer {

    void onPair(String field, String value);

    void onMessage(String data);

    void onSaved(String url, String checksum, String partnerNo);
}
