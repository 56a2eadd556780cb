/*
 * Defers a subclass's data load until its view is ready and it is visible to the user:
 * onActivityCreated, onResume and setUserVisibleHint each update a flag or simply retry, and all
 * of them go through lazyLoadIfReady.
 */
package com.cyrivel.muniu.logistics.base;

import android.os.Bundle;

public abstract class LazyFragment extends BaseFragment {
    /**
     * fragment是否可见。当且仅当isVisibleToUser==true且isViewCreated==true时，才调用lazyLoad。
     */
    protected boolean isUserVisible = false;
    /**
     * Fragment的View加载完毕的标记
     */
    protected boolean isViewCreated = false;

    /**
     * 加载数据，在onActivityCreated、onResume、setUserVisibleHint中满足条件时调用
     */
    protected abstract void lazyLoad();

    /**
     * 用户可见且View创建完毕时调用lazyLoad
     */
    protected void lazyLoadIfReady() {
        // Neither flag is cleared after loading, so lazyLoad runs again on each later onResume or
        // visible hint while both stay true.
        if (isViewCreated && isUserVisible) {
            lazyLoad();
        }
    }

    /**
     * Activity及Fragment中控件初始化完毕后的回调函数，onActivityCreated的tag便为true
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        lazyLoadIfReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        lazyLoadIfReady();
    }
}
