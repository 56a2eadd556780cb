package com.cyrivel.muniu.logistics.contract;

/**
 * The load and save callbacks both pass a single text string.
 */
public interface TextResultView extends LoadingView {
    void onTextLoaded(String text);
    void onTextSaved(String text);
}
