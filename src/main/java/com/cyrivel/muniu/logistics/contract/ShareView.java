package com.cyrivel.muniu.logistics.contract;

/**
 * Extends LoadingView. Shared content arrives either as a link or as plain text.
 */
public interface ShareView extends LoadingView {
    public void showShareLink(String url);

    public void showShareText(String text);
}
