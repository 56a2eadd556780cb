/*
 * Dialog that shows a new version's name and release notes and lets the user start the upgrade.
 * newInstance puts the VersionInfo into the arguments as a parcelable, and onCreateView reads it
 * from there. When the update is marked as forced, the dialog cannot be cancelled and its close
 * button is hidden. The upgrade button dismisses the dialog and then hands the download URL to the
 * listener.
 */
package com.cyrivel.muniu.logistics.fragment.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.VersionInfo;

public class UpgradeDialog extends DialogFragment implements View.OnClickListener {
    private static final String VERSION_INFO = "info";
    private TextView txtVersionName;
    private TextView txtContent;
    private Button btnUpgrade;
    private ImageView imgClose;

    private UpgradeDialogListener mListener;
    private VersionInfo mVersionInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and uses the platform's device-default dialog theme without an
        // action bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_upgrade, container, false);
        // Expects the arguments set by newInstance; a fragment created another way has none to
        // read.
        mVersionInfo = getArguments().getParcelable(VERSION_INFO);
        txtVersionName = view.findViewById(R.id.txtVersionName);
        txtVersionName.setText(mVersionInfo.getVersionName());
        txtContent = view.findViewById(R.id.txtContent);
        txtContent.setText(mVersionInfo.getMessage());
        btnUpgrade = view.findViewById(R.id.btnUpgrade);
        btnUpgrade.setOnClickListener(this);

        imgClose = view.findViewById(R.id.imgClose);
        if (mVersionInfo.isForceUpdate()) {
            // Back presses and outside taps no longer close the dialog, and with the close icon
            // gone the upgrade button is the only way out.
            setCancelable(false);
            imgClose.setVisibility(View.GONE);
        } else {
            imgClose.setOnClickListener(this);
        }
        // A transparent window background lets only the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUpgrade:
                // Dismissed before the callback runs, so the dialog is already closing when the
                // listener gets the download URL.
                dismiss();
                if (mListener != null) {
                    mListener.onUpgrade(mVersionInfo.getDownloadUrl());
                }
                break;
            case R.id.imgClose:
                dismiss();
                break;
        }

    }

    public void setUpgradeDialogListener(UpgradeDialogListener listener) {
        this.mListener = listener;
    }

    public static UpgradeDialog newInstance(VersionInfo versionInfo) {
        UpgradeDialog dialog = new UpgradeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(VERSION_INFO, versionInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface UpgradeDialogListener {
        void onUpgrade(String local);
    }
}
