package com.cyrivel.muniu.logistics.contract;

/**
 * A single callback carrying a string, plus the loading and error hooks.
 */
public interface MessageTextView extends LoadingView {
    void onMessageText(String text);
}
