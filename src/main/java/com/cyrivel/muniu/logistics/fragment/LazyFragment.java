/*
 * Delays loadData until two conditions hold: the activity has been created and the fragment is
 * marked visible to the user. Both flags are re-checked on activity creation, on each visibility
 * change and on every resume.
 */
package com.cyrivel.muniu.logistics.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class LazyFragment extends BaseFragment {

    protected boolean isVisible = false;

    protected boolean isViewInit = false;

    protected abstract void loadData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInit = true;
        preLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        preLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        preLoad();
    }

    /**
     * Runs loadData on every call where both flags are true, so it is not deduplicated. Each
     * resume or re-show of a visible page loads again, and a page made visible before
     * onActivityCreated loads once the view is ready.
     */
    protected void preLoad() {
        if (isViewInit && isVisible)
            loadData();
    }
}
