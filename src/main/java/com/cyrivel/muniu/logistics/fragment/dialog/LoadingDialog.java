/*
 * Shows a non-cancelable loading view with no title, inflated from a layout, and attaches itself
 * to a FragmentManager with a commit that tolerates saved state.
 */
package com.cyrivel.muniu.logistics.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrivel.muniu.logistics.R;

public class LoadingDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        // Back presses and outside touches cannot close it, so the caller must dismiss it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    /**
     * Does nothing when the fragment is already attached, so repeated calls do not stack copies.
     * The add is committed allowing state loss, so it can run after the activity has saved its
     * state.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // DialogFragment内部调用了 show(FragmentManager manager, String tag) 方法
        // 增加一下判断以保证在Activity叠加后各种中断情况的正确处理
        if (!isAdded()) {
            // 这里使用commitAllowingStateLoss，因为show(FragmentManager manager, String tag)方法在
            // Activity中断的情况下，会调用commit()造成IllegalStateException
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }
}
