/*
 * Shows the version name and message from a VersionInfo passed in through the arguments, with an
 * upgrade button and a close icon. Upgrade dismisses the dialog and passes the download URL to the
 * listener. Close only dismisses it. For a forced update the close icon is hidden and cancelling
 * is turned off, so upgrade is the only way out. The content comes from onCreateView under a
 * no-title style set in onCreate.
 */
package com.cyrivel.muniu.logistics.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

	/**
	 * Read from the arguments in onCreateView. onClick relies on it, and clicks can only happen
	 * after the view exists.
	 */
	private VersionInfo versionInfo;
	private UpgradeListener listener;
	private TextView versionNameView;
	private TextView contentView;
	private Button upgradeButton;
	private ImageView closeButton;

	public static UpgradeDialog newInstance(VersionInfo versionInfo) {
		UpgradeDialog dialog = new UpgradeDialog();
		Bundle args = new Bundle();
		args.putParcelable("info", versionInfo);
		dialog.setArguments(args);
		return dialog;
	}

	public interface UpgradeListener {
		void onUpgrade(String downloadUrl);
	}

	public void setListener(UpgradeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnUpgrade:
				// Dismisses even when no listener is set, so upgrade always closes the dialog.
				dismiss();
				if (listener != null) {
					listener.onUpgrade(versionInfo.getDownloadUrl());
				}
				break;

			case R.id.imgClose:
				dismiss();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run in onCreate, before the dialog is created, or the style has no effect.
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_upgrade, container, false);

		versionInfo = getArguments().getParcelable("info");

		versionNameView = view.findViewById(R.id.txtVersionName);
		versionNameView.setText(versionInfo.getVersionName());
		contentView = view.findViewById(R.id.txtContent);
		contentView.setText(versionInfo.getMessage());
		upgradeButton = view.findViewById(R.id.btnUpgrade);
		upgradeButton.setOnClickListener(this);
		closeButton = view.findViewById(R.id.imgClose);
		// Turns off back-press and outside-touch cancelling, and removes the close icon without
		// giving it a listener.
		if (versionInfo.isForceUpdate()) {
			setCancelable(false);
			closeButton.setVisibility(View.GONE);
		} else {
			closeButton.setOnClickListener(this);
		}

		// Clears the window background so only the inflated layout's own background shows.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		return view;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// Uses isAdded rather than getFragmentManager as the guard against adding the fragment
		// twice.
		if (!isAdded()) {
			FragmentTransaction tran = manager.beginTransaction();
			tran.add(this, tag);
			tran.commitAllowingStateLoss();
		}
	}

}
