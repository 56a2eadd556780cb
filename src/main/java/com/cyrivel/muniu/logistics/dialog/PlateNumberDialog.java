/*
 * Shows a bottom-anchored dialog with two wheels, one for province abbreviations and one for
 * letters, and reports the chosen pair to a listener. The wheels are filled from the two public
 * arrays, so each wheel position is also an index into its array. The confirm and dismiss buttons
 * only notify the listener and do not close the dialog, so the listener has to dismiss it. The
 * dialog is built on the first onCreateDialog call and cached, and onStart then widens its window
 * to the display width.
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
import com.cyrivel.muniu.logistics.R;

import java.util.Arrays;

public class PlateNumberDialog extends DialogFragment implements View.OnClickListener {

	/**
	 * Order matters: the province wheel is filled from this array, and confirm uses the wheel
	 * position as an index back into it.
	 */
	public static final String[] PROVINCES = {"京", "沪", "粤", "浙", "川", "鄂", "甘", "赣",
			"桂", "贵", "黑", "吉", "晋", "津", "辽", "鲁", "蒙", "闽",
			"宁", "青", "琼", "陕", "苏", "皖", "湘", "新", "冀", "渝",
			"豫", "云", "藏"};

	/**
	 * Holds the letter entries in wheel order, read back by position in the same way as PROVINCES.
	 */
	public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

	private PlateNumberListener listener;
	private WheelPicker provincePicker;
	private WheelPicker letterPicker;
	/**
	 * Cached result of the first onCreateDialog call. It keeps the wheels and their positions for
	 * later calls.
	 */
	private Dialog dialog;

	public interface PlateNumberListener {

		void onConfirm(DialogFragment dialogFragment, String plateNumber);

		void onCancel(DialogFragment dialogFragment);

	}

	public void setListener(PlateNumberListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Neither branch calls dismiss, so with no listener set the buttons do nothing.
			case R.id.imgDismiss:
				if (listener != null) {
					listener.onCancel(this);
				}
				break;

			case R.id.imgConfirm:
				if (listener != null) {
					// Province position 2 and letter position 1 give "粤" + "B", so the listener
					// receives "粤B".
					listener.onConfirm(this, PROVINCES[provincePicker.getCurrentItemPosition()]
							+ LETTERS[letterPicker.getCurrentItemPosition()]);
				}
				break;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Inflation, wheel data and window setup run only once; later calls return the same
		// Dialog.
		if (dialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bottom_popup);

			LayoutInflater inflater = getActivity().getLayoutInflater();
			View content = inflater.inflate(R.layout.dialog_plate_number, null);
			builder.setView(content);

			content.findViewById(R.id.imgDismiss)
					.setOnClickListener(this);
			content.findViewById(R.id.imgConfirm)
					.setOnClickListener(this);

			provincePicker = content.findViewById(R.id.wheelProvince);
			letterPicker = content.findViewById(R.id.wheelLetter);

			provincePicker.setData(Arrays.asList(PROVINCES));
			letterPicker.setData(Arrays.asList(LETTERS));

			dialog = builder.create();
			Window window = dialog.getWindow();
			WindowManager.LayoutParams p = window.getAttributes();
			// Anchors the window to the bottom edge and asks for full width. onStart later sets
			// the width in pixels again.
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
		// Sets the width to the display's pixel width and keeps the height already in the window
		// attributes.
		getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// Adds the fragment only while no manager holds it. The manager holds it from the add on,
		// before the commit has run, so a repeated show call does not add it a second time.
		if (getFragmentManager() == null) {
			FragmentTransaction tran = manager.beginTransaction();
			tran.add(this, tag);
			// Commits even after the activity has saved its state, so a show issued at that point
			// does not throw.
			tran.commitAllowingStateLoss();
		}
	}

}
