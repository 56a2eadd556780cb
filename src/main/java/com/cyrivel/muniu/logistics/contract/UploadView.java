package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

import java.io.File;

/**
 * Extends Disposer. uploadPortrait uploads a local java.io.File as the new portrait, and
 * getCompanyInfo loads the user's company.
 */
public interface UploadView extends Disposer {
    public void uploadPortrait(File file);

    public void getCompanyInfo();
}
