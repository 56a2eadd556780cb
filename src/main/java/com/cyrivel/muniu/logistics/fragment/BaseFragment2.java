/*
 * Adds a typed presenter to BaseFragment: onCreate builds it through generatePresenter after the
 * base setup, and onDestroy disposes it after the base has unregistered from EventBus.
 */
package com.cyrivel.muniu.logistics.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public abstract class BaseFragment2<T extends IBasePresenter> extends BaseFragment {

    protected T mPresenter;

    protected abstract T generatePresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = generatePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requires generatePresenter to have returned a non-null presenter, since dispose is
        // called on it unconditionally.
        mPresenter.dispose();
    }
}
