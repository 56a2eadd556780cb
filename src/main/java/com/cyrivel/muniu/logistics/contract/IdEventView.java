package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Like IdStatusView but with onEventResult added and no count callback. The long arguments are all
 * positional.
 */
public interface IdEventView extends Disposer {

    void onConfirmed(long id);
    void onEventResult(String data, int op);
    void onRejected(long temp);
    void onRemarked(long id, String temp);
    void onCancelled(long id);
    void onAccepted(long temp);

    void onPaid(long id);
    void onFinished(long id);
    void onStarted(long id);
}
