/*
 * Lists the feedback methods that every view offers, and BaseActivity defines methods with the
 * same signatures.
 */
package com.cyrivel.muniu.logistics.contract;

public interface IBaseView {

    void showToast(int resId);

    void showToast(CharSequence text);

    void showLoading();

    void dismissLoading();

    void onError(Throwable t);
}
