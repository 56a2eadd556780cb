/*
 * Bottom-anchored picker with two wheels, one for truck types and one for truck lengths, both
 * filled from the application's configuration. onCreate fetches the AppConfig from the application
 * object. onCreateDialog builds the view once and keeps the lists it hands to the wheels. The
 * confirm button maps each wheel position back into the same list and passes the chosen pair to
 * the listener.
 */
package com.cyrivel.muniu.logistics.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.TruckLength;
import com.cyrivel.muniu.logistics.bean.TruckType;
import com.cyrivel.muniu.logistics.model.AppConfig;

import java.util.List;

public class TruckTypeLengthDialog extends DialogFragment implements View.OnClickListener {
    private AppConfig mAppConfig;
    private Dialog mDialog;

    private List<TruckType> mTruckTypeList;
    private List<TruckLength> mTruckLengthList;

    private WheelPicker wheelType;
    private WheelPicker wheelLength;
    private TruckTypeLengthDialogListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the activity's application to be a MuniuApplication, or the cast fails.
        mAppConfig = ((MuniuApplication) getActivity().getApplication()).getAppConfig();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view and both lists are built once per fragment instance. Later calls return the
        // same dialog with the lists read the first time.
        if (mDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bottom_popup);
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_truck_type_length, null);
            builder.setView(view);
            view.findViewById(R.id.imgDismiss).setOnClickListener(this);
            view.findViewById(R.id.imgConfirm).setOnClickListener(this);

            wheelType = view.findViewById(R.id.wheelType);
            mTruckTypeList = mAppConfig.getConfig().getTruckTypeList();
            // The wheel is given the list itself, so a position on it is also an index into
            // mTruckTypeList; the same holds for lengths.
            wheelType.setData(mTruckTypeList);
            wheelLength = view.findViewById(R.id.wheelLength);
            mTruckLengthList = mAppConfig.getConfig().getTruckLengthList();
            wheelLength.setData(mTruckLengthList);
            mDialog = builder.create();
            final Window window = mDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return mDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Widens the window to the display's full pixel width and keeps its current height.
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips the transaction when the fragment is already added. commitAllowingStateLoss allows
        // showing after the host has saved its state.
        if (!isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDismiss:
                // Neither button dismisses the dialog itself, and with no listener set a tap has
                // no effect.
                if (mListener != null) {
                    mListener.onClose(this);
                }
                break;
            case R.id.imgConfirm:
                if (mListener != null) {
                    // Reads each wheel's current position as an index into the list it was filled
                    // from.
                    TruckType truckType = mTruckTypeList.get(wheelType.getCurrentItemPosition());
                    TruckLength truckLength = mTruckLengthList.get(wheelLength.getCurrentItemPosition());
                    mListener.onConfirm(this, truckType, truckLength);
                }
                break;
        }
    }

    public void setTruckTypeLengthDialogListener(TruckTypeLengthDialogListener listener) {
        this.mListener = listener;
    }

    public interface TruckTypeLengthDialogListener {
        void onClose(DialogFragment dialog);

        void onConfirm(DialogFragment dialog, TruckType type, TruckLength length);
    }
}
