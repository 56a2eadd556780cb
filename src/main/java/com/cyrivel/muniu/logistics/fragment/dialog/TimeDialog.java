/*
 * Bottom-anchored picker for a day, hour and minute on three wheels, which hands the chosen time
 * to a listener as a Calendar. onCreateDialog fixes a start time, either now plus 30 minutes or
 * the time given in the arguments, and fills the date wheel with mDayDuration days counted from
 * it. The hour and minute lists depend on that start and on the isLimitHourAndMinute flag. A pick
 * on the date or hour wheel goes through onItemSelected, which rebuilds the wheels below it.
 * onClick turns the three wheel positions back into a time relative to mCalendar. getHourList and
 * getMinuteList read mCalendar, so it must be set before any list is built.
 */
package com.cyrivel.muniu.logistics.fragment.dialog;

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
import android.view.ViewGroup;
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
     * Argument keys: TITLE holds the heading text, TIME a start time in epoch milliseconds and
     * DURATION the number of days the date wheel lists.
     */
    public static final String TITLE = "dialog_title";
    public static final String TIME = "time";
    public static final String DURATION = "duration";

    private Context mContext;
    private Dialog mDialog;
    private TimeDialogListener mListener;
    private String[] mWeeks;
    /**
     * Start of the range: the date wheel's first entry is this day, and under the limit its hour
     * and minute are the earliest choices on that day.
     */
    private Calendar mCalendar;
    private int mDayDuration;// 能选择的天数

    private WheelPicker wheelDate;
    private WheelPicker wheelHour;
    private WheelPicker wheelMinute;
    /**
     * 当日时分是否受限
     */
    private boolean isLimitHourAndMinute;
    /**
     * Position in the date list whose day equals the current date, or 0 when none does;
     * getDateList sets it as a side effect.
     */
    private int mInitialIndex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a TIME argument the earliest choice is 30 minutes from now, and the first day's
        // earlier hours and minutes are cut off. A positive TIME replaces that start and lifts the
        // limit, so every wheel shows its full range.
        mCalendar = Calendar.getInstance();
        mCalendar.add(Calendar.MINUTE, 30);
        mDayDuration = 30;
        isLimitHourAndMinute = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            long time = bundle.getLong(TIME, 0);
            if (time > 0) {
                mCalendar.setTimeInMillis(time);
                isLimitHourAndMinute = false;
            }
            // Read whenever a bundle exists, so the one-argument newInstance, which stores no
            // duration, still falls back to 30 days.
            mDayDuration = bundle.getInt(DURATION, 30);
        }
        mWeeks = getResources().getStringArray(R.array.weeks);
        // The views are built only on the first call. Later calls return the same dialog with its
        // wheel data rebuilt from the new mCalendar.
        if (mDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_bottom_popup);
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_time, null);
            builder.setView(view);
            view.findViewById(R.id.imgDismiss).setOnClickListener(this);
            TextView txtTitle = view.findViewById(R.id.txtTitle);
            view.findViewById(R.id.imgConfirm).setOnClickListener(this);
            wheelDate = view.findViewById(R.id.wheelDate);
            wheelHour = view.findViewById(R.id.wheelHour);
            wheelMinute = view.findViewById(R.id.wheelMinute);

            wheelDate.setData(getDateList());
            wheelDate.setSelectedItemPosition(mInitialIndex);
            wheelDate.setOnItemSelectedListener(this);
            // The hour and minute wheels start with the lists for the first day. The minute wheel
            // gets no listener because no other wheel depends on its value.
            wheelHour.setData(getHourList(true));
            wheelHour.setOnItemSelectedListener(this);
            wheelMinute.setData(getMinuteList(true));

            if (bundle != null) {
                txtTitle.setText(bundle.getString(TITLE, ""));
            }
            mDialog = builder.create();
            // Anchors the window to the bottom edge at full width.
            final Window window = mDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        } else {
            // The wheels keep their positions, and the hour and minute lists follow them as on a
            // selection.
            wheelDate.setData(getDateList());
            onItemSelected(wheelDate, null, wheelDate.getCurrentItemPosition());
        }
        return mDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Runs on each show: stretches the window to the display's pixel width and keeps the
        // height already in its attributes.
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adding an already added fragment throws, so a second call while shown does nothing.
        // commitAllowingStateLoss lets the call go through after the host has saved its state,
        // though that transaction is then not restored.
        if (!isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgConfirm:
                if (mListener != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(mCalendar.getTime());
                    int offset = wheelDate.getCurrentItemPosition();
                    int hourOffset = wheelHour.getCurrentItemPosition();
                    // Wheel positions are offsets into lists that may not start at zero, so how
                    // they map back to a time depends on whether the first day is limited.
                    // Example: with mCalendar at 15:20 and the limit on, the hour list starts at
                    // 15 and the minute list at 20.
                    if (offset == 0 && isLimitHourAndMinute) {
                        if (hourOffset == 0 && isLimitHourAndMinute) {
                            // On the start hour the minute list begins at mCalendar's minute, so
                            // position 5 means 15:25.
                            offset = wheelMinute.getCurrentItemPosition();
                            calendar.add(Calendar.MINUTE, offset);
                        } else {
                            // The hour list begins at mCalendar's hour, so position 2 moves 15:20
                            // to 17:20. The minute list is full here, so position 10 sets 17:10.
                            calendar.add(Calendar.HOUR_OF_DAY, hourOffset);
                            calendar.set(Calendar.MINUTE, wheelMinute.getCurrentItemPosition());
                        }
                    } else {
                        // On later days, or with no limit, the hour and minute lists run from 0,
                        // so the positions are the values themselves. Date position 3 keeps the
                        // start date's offset and gives three days later at the chosen hour and
                        // minute.
                        calendar.add(Calendar.DAY_OF_MONTH, offset);
                        calendar.set(Calendar.HOUR_OF_DAY, hourOffset);
                        calendar.set(Calendar.MINUTE, wheelMinute.getCurrentItemPosition());
                    }
                    // The listener gets a new Calendar, so changing it leaves mCalendar alone. The
                    // dialog is not dismissed here.
                    mListener.onTimeChosen(this, calendar);
                }
                break;
            case R.id.imgDismiss:
                if (mListener != null) {
                    mListener.onClose(this);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Keeps the lists in step with the other wheels. Only the first day gets the cut-off hour
        // list, and only the first day at its first listed hour gets the cut-off minute list.
        if (wheelDate.equals(picker)) {
            if (position == 0) {
                wheelHour.setData(getHourList(true));
                if (wheelHour.getCurrentItemPosition() == 0) {
                    wheelMinute.setData(getMinuteList(true));
                } else {
                    wheelMinute.setData(getMinuteList(false));
                }
            } else {
                wheelHour.setData(getHourList(false));
                wheelMinute.setData(getMinuteList(false));
            }
        } else if (wheelHour.equals(picker)) {
            if (position == 0) {
                if (wheelDate.getCurrentItemPosition() == 0) {
                    wheelMinute.setData(getMinuteList(true));
                } else {
                    wheelMinute.setData(getMinuteList(false));
                }
            } else {
                wheelMinute.setData(getMinuteList(false));
            }
        }
    }

    private List<String> getDateList() {
        List<String> data = new ArrayList<>();
        Calendar from = Calendar.getInstance();
        from.setTime(mCalendar.getTime());
        Calendar today = Calendar.getInstance();
        mInitialIndex = 0;
        // Walks mDayDuration consecutive days from mCalendar; a duration of 0 or less yields an
        // empty list.
        for (int i = 0; i < mDayDuration; i++) {
            if (from.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && from.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                    && from.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                // The entry for the current date shows the today label in place of a weekday name.
                mInitialIndex = i;
                data.add(String.format(mContext.getString(R.string.date_format),
                        from.get(Calendar.MONTH) + 1, from.get(Calendar.DAY_OF_MONTH), mContext.getString(R.string.today)));
            } else {
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the weeks array needs
                // seven labels starting with Sunday.
                data.add(String.format(mContext.getString(R.string.date_format),
                        from.get(Calendar.MONTH) + 1, from.get(Calendar.DAY_OF_MONTH), mWeeks[from.get(Calendar.DAY_OF_WEEK) - 1]));
            }
            from.add(Calendar.DAY_OF_MONTH, 1);
        }
        return data;
    }

    private List<String> getHourList(boolean today) {
        List<String> data = new ArrayList<>();
        int offset = 0;
        // Only the first day under the limit starts at mCalendar's hour. For example, hour 15
        // gives the nine entries 15 to 23; otherwise all 24 hours are listed.
        if (today && isLimitHourAndMinute) {
            offset = mCalendar.get(Calendar.HOUR_OF_DAY);
        }
        for (int i = offset; i <= 23; i++) {
            data.add(String.format(mContext.getString(R.string.int_x_hour), i));
        }
        return data;
    }

    private List<String> getMinuteList(boolean now) {
        List<String> data = new ArrayList<>();
        int offset = 0;
        // The same cut-off applies to minutes: a start minute of 20 gives the 40 entries 20 to 59;
        // otherwise all 60 are listed.
        if (now && isLimitHourAndMinute) {
            offset = mCalendar.get(Calendar.MINUTE);
        }
        for (int i = offset; i <= 59; i++) {
            data.add(String.format(mContext.getString(R.string.int_x_minute), i));
        }
        return data;
    }

    public void setTimeDialogListener(TimeDialogListener listener) {
        this.mListener = listener;
    }

    public static TimeDialog newInstance(String title) {
        TimeDialog dialog = new TimeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Giving a start time turns off the hour and minute limit. from must not be null, since
     * getTime is called on it.
     */
    public static TimeDialog newInstance(String title, Date from, int duration) {
        TimeDialog dialog = new TimeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putLong(TIME, from.getTime());
        bundle.putInt(DURATION, duration);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Callbacks for the close and confirm buttons; dismissing the dialog is left to the
     * implementer.
     */
    public interface TimeDialogListener {
        void onClose(DialogFragment dialog);

        void onTimeChosen(DialogFragment dialog, Calendar calendar);
    }
}
