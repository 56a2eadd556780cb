package com.cyrivel.muniu.logistics.contract;

/**
 * Extends LoadingView and adds a single success callback that carries a message.
 */
public interface NoticeView extends LoadingView {
    public void showPaySuccess(String msg);
}
