/*
 * Adds a presenter to BaseFragment: subclasses build it in createPresenter during onCreate, after
 * EventBus registration, and it is disposed in onDestroy after the base unregisters.
 */
package com.cyrivel.muniu.logistics.base;

import android.os.Bundle;

import com.cyrivel.muniu.logistics.presenter.Disposer;

public abstract class BaseMvpFragment<T extends Disposer> extends BaseFragment {
    protected T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }

    /**
     * Create a new presenter instance.
     *
     * @return Return the presenter.
     */
    protected abstract T createPresenter();
}
