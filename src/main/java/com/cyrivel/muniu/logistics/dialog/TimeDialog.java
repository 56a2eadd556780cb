/*
 * Picks a date, hour and minute on three bottom-anchored wheels and returns the result to a
 * listener as a Calendar. The base time is either 30 minutes from now or the time passed to
 * newInstanceAt. The date wheel lists dayCount days starting on the base date. When the base is
 * "now", the hour and minute wheels are cut so they start at the base hour and minute while the
 * first date (and, for minutes, the first hour) is chosen. onItemSelected rebuilds those lists
 * whenever the date or hour changes, and onClick turns the wheel positions back into a time offset
 * from the base. onAttach must run first, because the item builders read strings through the
 * stored context.
 */
package com.cyrivel.muniu.logistics.dialog;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyrivel.muniu.logistics.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeDialog extends DialogFragment implements View.OnClickListener, WheelPicker.OnItemSelectedListener {

	/**
	 * Set in onAttach. The item builders use it to look up format strings.
	 */
	private Context context;
	private TimeListener listener;
	/**
	 * Base time: 30 minutes from now, or the argument time. It is never moved. onClick works on a
	 * copy.
	 */
	private Calendar calendar;
	private String[] weekNames;
	private int dayCount;
	/**
	 * True only when no positive "time" argument exists. It turns on the trimming of the hour and
	 * minute wheels.
	 */
	private boolean startFromNow;
	/**
	 * Position of today's entry on the date wheel, or 0 if today is not in the range.
	 */
	private int todayIndex;
	private Dialog dialog;
	private WheelPicker dateWheel;
	private WheelPicker hourWheel;
	private WheelPicker minuteWheel;

	/**
	 * Builds dayCount entries, one per day, starting on the date of calendar. todayIndex
	 * marks the entry equal to today's date and stays 0 if none matches.
	 */
	private List<String> buildDateItems() {
		List<String> result = new ArrayList<>();

		Calendar c = Calendar.getInstance();
		// Works on a copy, so stepping through the days does not move the base calendar.
		c.setTime(calendar.getTime());
		Calendar today = Calendar.getInstance();
		String str;
		todayIndex = 0;
		for (int i = 0; i < dayCount; i++) {
			if (c.get(Calendar.YEAR) == today.get(Calendar.YEAR)
					&& c.get(Calendar.MONTH) == today.get(Calendar.MONTH)
					&& c.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
				todayIndex = i;
				str = String.format(context.getString(R.string.date_format),
						(c.get(Calendar.MONTH) + 1),
						c.get(Calendar.DAY_OF_MONTH),
						context.getString(R.string.today));
			} else {
				str = String.format(context.getString(R.string.date_format),
						(c.get(Calendar.MONTH) + 1),
						c.get(Calendar.DAY_OF_MONTH),
						weekNames[c.get(Calendar.DAY_OF_WEEK) - 1]);
			}
			result.add(str);
			c.add(Calendar.DAY_OF_MONTH, 1);
		}

		return result;
	}

	private List<String> buildHourItems(boolean fromNow) {
		List<String> result = new ArrayList<>();

		int firstIndex = 0;
		// Trims only when the caller asks for it and the base is "now". With a base of 14:40 the
		// list is 14 through 23, ten entries, so position 0 means 14.
		if (fromNow && startFromNow) {
			firstIndex = calendar.get(Calendar.HOUR_OF_DAY);
		}
		for (int i = firstIndex; i <= 23; i++) {
			String str = String.format(context.getString(R.string.int_x_hour), i);
			result.add(str);
		}

		return result;
	}

	private List<String> buildMinuteItems(boolean fromNow) {
		List<String> result = new ArrayList<>();

		int firstIndex = 0;
		if (fromNow && startFromNow) {
			// With a base of 14:40 the list is 40 through 59, so position 5 means minute 45.
			firstIndex = calendar.get(Calendar.MINUTE);
		}
		for (int i = firstIndex; i <= 59; i++) {
			String str = String.format(context.getString(R.string.int_x_minute), i);
			result.add(str);
		}

		return result;
	}

	public static TimeDialog newInstance(String title) {
		TimeDialog dialog = new TimeDialog();

		Bundle args = new Bundle();
		args.putString("dialog_title", title);
		dialog.setArguments(args);

		return dialog;
	}

	public static TimeDialog newInstanceAt(String title, Date date, int dayCount) {
		TimeDialog dialog = new TimeDialog();

		Bundle args = new Bundle();
		args.putString("dialog_title", title);
		// A positive time switches startFromNow off in onCreateDialog. A date at or before the
		// epoch is ignored, and the default base is kept.
		args.putLong("time", date.getTime());
		args.putInt("duration", dayCount);
		dialog.setArguments(args);

		return dialog;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		this.context = context;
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
					Calendar calendar = Calendar.getInstance();
					// Copies the base so repeated confirms start from the same time and the
					// listener gets its own instance.
					calendar.setTime(this.calendar.getTime());

					int day = dateWheel.getCurrentItemPosition();
					int hour = hourWheel.getCurrentItemPosition();
					// With the base 14:40 and "now" trimming, positions 0/0/5 add 5 minutes
					// (14:45). Positions 0/2/15 add 2 hours and set minute 15 (16:15), because a
					// non-zero hour leaves the minute wheel untrimmed. In the else branch every
					// position is absolute: day 3, hour 9, minute 30 gives base date + 3 days at
					// 09:30.
					if (day == 0 && startFromNow) {
						if (hour == 0 && startFromNow) {
							calendar.add(Calendar.MINUTE, minuteWheel.getCurrentItemPosition());
						} else {
							calendar.add(Calendar.HOUR_OF_DAY, hour);
							calendar.set(Calendar.MINUTE, minuteWheel.getCurrentItemPosition());
						}
					} else {
						calendar.add(Calendar.DAY_OF_MONTH, day);
						calendar.set(Calendar.HOUR_OF_DAY, hour);
						calendar.set(Calendar.MINUTE, minuteWheel.getCurrentItemPosition());
					}

					listener.onConfirm(this, calendar);
				}
				break;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Defaults are 30 minutes from now, 30 date entries and trimming from now on. They are
		// reset on every call. The views below are built only once, and later calls rebuild their
		// items from the new values.
		calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, 30);
		dayCount = 30;
		startFromNow = true;
		Bundle args = getArguments();
		if (args != null) {
			long time = args.getLong("time", 0);
			// Only a positive time replaces the base. newInstance stores no time, so it keeps "now
			// + 30 minutes" with trimming on.
			if (time > 0) {
				calendar.setTimeInMillis(time);
				startFromNow = false;
			}

			// Falls back to 30 when "duration" is absent, as with newInstance.
			dayCount = args.getInt("duration", 30);
		}
		// Reloaded on each call so the date labels match the current resources.
		weekNames = getResources().getStringArray(R.array.weeks);

		if (dialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bottom_popup);

			LayoutInflater inflater = getActivity().getLayoutInflater();
			View content = inflater.inflate(R.layout.dialog_time, null);
			builder.setView(content);

			content.findViewById(R.id.imgDismiss)
					.setOnClickListener(this);
			TextView titleView = content.findViewById(R.id.txtTitle);

			content.findViewById(R.id.imgConfirm)
					.setOnClickListener(this);

			dateWheel = content.findViewById(R.id.wheelDate);
			hourWheel = content.findViewById(R.id.wheelHour);
			minuteWheel = content.findViewById(R.id.wheelMinute);

			dateWheel.setData(buildDateItems());
			// Opens on today's entry. With a base of "now" that is normally position 0; an earlier
			// argument date can put it further down.
			dateWheel.setSelectedItemPosition(todayIndex);
			// Only the date and hour wheels get the listener, because the minute choice affects no
			// other wheel.
			dateWheel.setOnItemSelectedListener(this);
			hourWheel.setData(buildHourItems(true));
			hourWheel.setOnItemSelectedListener(this);
			minuteWheel.setData(buildMinuteItems(true));

			if (args != null) {
				titleView.setText(args.getString("dialog_title", ""));
			}

			dialog = builder.create();
			Window window = dialog.getWindow();
			WindowManager.LayoutParams p = window.getAttributes();
			p.gravity = Gravity.BOTTOM;
			p.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(p);
		} else {
			// The wheels keep their positions, and the hours and minutes follow them as on a
			// selection.
			dateWheel.setData(buildDateItems());
			// Passing null data is fine because onItemSelected reads only the picker and position.
			onItemSelected(dateWheel, null, dateWheel.getCurrentItemPosition());
		}

		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Same sizing as the other bottom dialogs: display width in pixels, current window height.
		getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
	}

	public void setListener(TimeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemSelected(WheelPicker picker, Object data, int position) {
		if (dateWheel.equals(picker)) {
			// Date 0 gives hours from the base hour, and minutes from the base minute only while
			// the hour wheel is also at 0. Any later date shows the full 0–23 and 0–59 ranges.
			if (position == 0) {
				hourWheel.setData(buildHourItems(true));
				if (hourWheel.getCurrentItemPosition() == 0) {
					minuteWheel.setData(buildMinuteItems(true));
				} else {
					minuteWheel.setData(buildMinuteItems(false));
				}
			} else {
				hourWheel.setData(buildHourItems(false));
				minuteWheel.setData(buildMinuteItems(false));
			}
		} else if (hourWheel.equals(picker)) {
			// Minutes are trimmed only for the first hour of the first date. Otherwise all 60
			// minutes are listed.
			if (position == 0 && dateWheel.getCurrentItemPosition() == 0) {
				minuteWheel.setData(buildMinuteItems(true));
			} else {
				minuteWheel.setData(buildMinuteItems(false));
			}
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// Adds the fragment only while no manager holds it. The manager holds it from the add on,
		// before the commit has run, so repeated calls do not add it twice.
		if (getFragmentManager() == null) {
			FragmentTransaction tran = manager.beginTransaction();
			tran.add(this, tag);
			tran.commitAllowingStateLoss();
		}
	}

	public interface TimeListener {

		/**
		 * Receives a new Calendar built in onClick, not the dialog's base instance.
		 */
		void onConfirm(DialogFragment fragment, Calendar calendar);

		void onCancel(DialogFragment fragment);

	}

}
