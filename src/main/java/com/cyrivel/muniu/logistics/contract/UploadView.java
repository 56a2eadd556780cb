package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

import java.io.File;

/**
 * Extends Disposer. showUploadFile hands over a local java.io.File, and clearUpload takes no
 * arguments.
 */
public interface UploadView extends Disposer {
    public void showUploadFile(File file);

    public void clearUpload();
}
