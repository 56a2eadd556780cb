/*
 * Shows a full-width picker dialog at the bottom of the screen with two wheels, one of province
 * abbreviations and one of letters. Confirm joins the two selected entries into a plate prefix and
 * hands it to the listener, while close only notifies the listener. The dialog is built once and
 * cached, so the wheel positions persist across onCreateDialog calls, and no arguments are read.
 */
package com.cyrivel.muniu.logistics.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyrivel.muniu.logistics.R;

import java.util.Arrays;

public class PlateNumberDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Data for the first-character wheel. The position from wheelProvince indexes straight into
     * this array, so its order must match what the wheel shows.
     */
    public static final String[] PROVINCE = {"京", "沪", "粤", "浙", "川", "鄂", "甘", "赣", "桂", "贵", "黑", "吉", "晋", "津",
            "辽", "鲁", "蒙", "闽", "宁", "青", "琼", "陕", "苏", "皖", "湘", "新", "冀", "渝", "豫", "云", "藏"};
    /**
     * Data for the second-character wheel, indexed the same way as PROVINCE.
     */
    public static final String[] LETTER = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Cached dialog, built together with the wheel views below and reused by every later
     * onCreateDialog call.
     */
    private Dialog mDialog;
    private PlateNumberDialogListener mListener;
    private WheelPicker wheelProvince;
    private WheelPicker wheelLetter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (mDialog == null) {
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bottom_popup);
            // Get the layout inflater
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_plate_number, null);
            builder.setView(dialogView);

            dialogView.findViewById(R.id.imgDismiss).setOnClickListener(this);
            dialogView.findViewById(R.id.imgConfirm).setOnClickListener(this);

            wheelProvince = dialogView.findViewById(R.id.wheelProvince);
            wheelLetter = dialogView.findViewById(R.id.wheelLetter);
            // Both wheels are given list views of the arrays, so any selected position is also a
            // valid array index.
            wheelProvince.setData(Arrays.asList(PROVINCE));
            wheelLetter.setData(Arrays.asList(LETTER));

            mDialog = builder.create();
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // 改为底部Dialog
            wl.gravity = Gravity.BOTTOM;
            //宽度占屏幕
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        }

        return mDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // On every start, widens the window to the display's pixel width and leaves the height
        // unchanged.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    /**
     * Adds the fragment only when it is not already attached, and commits allowing state loss so
     * that a call after the activity saved its state does not throw.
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

    @Override
    public void onClick(View view) {
        // Neither icon dismisses the dialog; the listener decides whether to close it.
        switch (view.getId()) {
            case R.id.imgDismiss:
                if (mListener != null) {
                    mListener.onClose(this);
                }
                break;
            case R.id.imgConfirm:
                if (mListener != null) {
                    // With wheel positions 2 and 0, the listener receives "粤" + "A", giving "粤A".
                    mListener.onConfirm(this, PROVINCE[wheelProvince.getCurrentItemPosition()] + LETTER[wheelLetter.getCurrentItemPosition()]);
                }
                break;
        }
    }

    public void setPlateNumberDialogListener(PlateNumberDialogListener listener) {
        mListener = listener;
    }

    /**
     * The String passed to onConfirm holds both wheel choices joined together, not only the
     * province.
     */
    public interface PlateNumberDialogListener {
        void onConfirm(DialogFragment dialog, String province);

        void onClose(DialogFragment dialog);
    }
}
