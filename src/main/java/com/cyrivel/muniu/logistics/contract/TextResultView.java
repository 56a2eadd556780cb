package com.cyrivel.muniu.logistics.contract;

/**
 * The added truck's server message, or the uploaded certificate's image id.
 */
public interface TextResultView extends LoadingView {
    void onTruckAdded(String msg);
    void onCertificateUploaded(String url);
}
