package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Every status callback takes one long, except onRemarked, which also carries a string.
 * Implementers must handle all eight.
 */
public interface IdStatusView extends Disposer {

    void onStatusCount(int count);

    void onRemarked(long tag, String action);
    void onRejected(long id);
    void onFinished(long id);
    void onAccepted(long id);
    void onConfirmed(long id);
    void onCancelled(long id);
    void onPaid(long id);
    void onStarted(long id);
}
