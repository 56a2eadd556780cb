/*
 * Adds a presenter that the subclass builds in createPresenter, called after the base onCreate has
 * filled the shared fields, and disposes it in onDestroy; createPresenter must not return null.
 */
package com.cyrivel.muniu.logistics.base2;

import android.os.Bundle;

import com.cyrivel.muniu.logistics.presenter.Disposer;

public abstract class BasePresenterActivity<T extends Disposer> extends BaseActivity {

    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }

    protected abstract T createPresenter();
}
