/*
 * Shared hooks: a toast by resource id, errors, and the loading dialog.
 */
package com.cyrivel.muniu.logistics.contract;

public interface LoadingView {
	void showToastRes(int msg);
	void onError(Throwable e);
	void showLoadingDialog();
    void dismissLoadingDialog();
}
