/*
 * Adds a presenter to BaseActivity: generatePresenter supplies it during onCreate, and onDestroy
 * disposes of it.
 */
package com.cyrivel.muniu.logistics.activity;

import android.os.Bundle;

import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public abstract class BaseActivity2<T extends IBasePresenter> extends BaseActivity {

    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = generatePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();
    }

    /**
     * Called once, after the base setup in onCreate. It must not return null, because onDestroy
     * calls dispose on the result.
     */
    protected abstract T generatePresenter();
}
