package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Eight status callbacks, each taking a long id. onRemarked also passes a string.
 */
public interface IdFlagView extends Disposer {
    void onAccepted(long id);
    void onConfirmed(long id);
    void onStarted(long id);
    void onCancelled(long id);
    void onFinished(long id);
    void onPaid(long id);
    void onRemarked(long id, String error);
    void onRejected(long id);
}
