package com.cyrivel.muniu.logistics.contract;

/**
 * Extends LoadingView and adds a single failure callback that carries a message.
 */
public interface NoticeView extends LoadingView {
    public void showFailure(String msg);
}
