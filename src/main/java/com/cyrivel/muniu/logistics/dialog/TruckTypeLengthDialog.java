/*
 * Shows two bottom-anchored wheels, one for truck types and one for truck lengths, taken from the
 * application's configuration. onCreate gets the config manager from the application object before
 * onCreateDialog uses it to fill the wheels. The two lists are kept, so on confirm the wheel
 * positions map back to the same objects, which are passed to the listener. The dialog is built
 * once and cached, so the lists are read only on the first onCreateDialog call. The buttons do not
 * dismiss the dialog themselves; that is left to the listener.
 */
package com.cyrivel.muniu.logistics.dialog;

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
import android.view.Window;
import android.view.WindowManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.api.ConfigManager;
import com.cyrivel.muniu.logistics.bean.TruckLength;
import com.cyrivel.muniu.logistics.bean.TruckType;

import java.util.List;

public class TruckTypeLengthDialog extends DialogFragment implements View.OnClickListener {

	private TruckSelectListener listener;
	/**
	 * Set in onCreate, which runs before onCreateDialog, so it is ready when the wheels are
	 * filled.
	 */
	private ConfigManager dataManager;
	private Dialog dialog;
	private WheelPicker typePicker;
	private WheelPicker lengthPicker;
	/**
	 * Kept in the same order as given to typePicker, so a wheel position is also a list index.
	 */
	private List<TruckType> truckTypes;
	/**
	 * Kept in the same order as given to lengthPicker, so a wheel position is also a list index.
	 */
	private List<TruckLength> truckLengths;

	public interface TruckSelectListener {

		void onConfirm(DialogFragment fragment, TruckType type, TruckLength length);

		void onCancel(DialogFragment fragment);

	}

	public void setListener(TruckSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imgDismiss:
				if (listener != null) {
					listener.onCancel(this);
				}
				break;

			case R.id.imgConfirm:
				if (listener != null) {
					// Each list needs at least one entry, because the current positions are read
					// back with get.
					listener.onConfirm(this, truckTypes.get(typePicker.getCurrentItemPosition()),
							truckLengths.get(lengthPicker.getCurrentItemPosition()));
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requires the hosting application to be a MuniuApplication, otherwise the cast fails.
		dataManager = ((MuniuApplication)getActivity().getApplication()).getConfigManager();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Later calls reuse the cached Dialog, so changes to the configuration after the first
		// build do not reach the wheels.
		if (dialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bottom_popup);

			LayoutInflater inflater = getActivity().getLayoutInflater();
			View content = inflater.inflate(R.layout.dialog_truck_type_length, null);
			builder.setView(content);

			content.findViewById(R.id.imgDismiss).setOnClickListener(this);
			content.findViewById(R.id.imgConfirm).setOnClickListener(this);

			typePicker = content.findViewById(R.id.wheelType);
			// The config lists are read once and stored, so confirm indexes the same lists that
			// fill the wheels.
			truckTypes = dataManager.getConfig().getTruckTypeList();
			typePicker.setData(truckTypes);

			lengthPicker = content.findViewById(R.id.wheelLength);
			truckLengths = dataManager.getConfig().getTruckLengthList();
			lengthPicker.setData(truckLengths);

			dialog = builder.create();
			Window window = dialog.getWindow();
			WindowManager.LayoutParams p = window.getAttributes();
			p.gravity = Gravity.BOTTOM;
			p.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(p);
		}

		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Widens the window to the display width in pixels and keeps the current window height.
		getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// Adds the fragment only while no manager holds it. The manager holds it from the add on,
		// before the commit has run, so repeated calls do not add it twice.
		if (getFragmentManager() == null) {
			FragmentTransaction tran = manager.beginTransaction();
			tran.add(this, tag);
			// Commits even after the activity's state is saved, so a late show does not throw.
			tran.commitAllowingStateLoss();
		}
	}

}
