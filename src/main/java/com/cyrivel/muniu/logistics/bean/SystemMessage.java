/*
 * Holds one system notice as delivered by the server and parcels it between Android components.
 * Besides formatting its creation time as a day, it derives a month label used to group messages.
 * That label is cached in monthStr, which is also written to the parcel, so a computed label
 * survives the trip.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SystemMessage implements Parcelable {

    @SerializedName("n_sid")
    private long id; //id

    @SerializedName("create_time")
    private Date time; //创建时间

    @SerializedName("n_title")
    private String title; // 标题

    @SerializedName("n_content")
    private String content; //内容

    private String monthStr; // 对应月份的字符串

    public SystemMessage() {
    }

    protected SystemMessage(Parcel in) {
        id = in.readLong();
        // A time of -1 stands for a missing creation time, mirroring the marker written in
        // writeToParcel.
        long date = in.readLong();
        time = -1 == date ? null : new Date(date);
        title = in.readString();
        content = in.readString();
        monthStr = in.readString();
    }

    public static final Parcelable.Creator<SystemMessage> CREATOR = new Parcelable.Creator<SystemMessage>() {
        @Override
        public SystemMessage createFromParcel(Parcel in) {
            return new SystemMessage(in);
        }

        @Override
        public SystemMessage[] newArray(int size) {
            return new SystemMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        // A new SimpleDateFormat is made on each call. Any exception while formatting is caught
        // and printed, and the method then returns the empty string.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = "";
        try {
            date = format.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public long getId() {
        return id;
    }

    public String getMonthStr(Calendar today) {
        // A message without a time has no month: it is grouped under an empty label.
        if (null == time) return "";
        // The label is computed only once and then reused, so later calls return the cached text
        // even if a different today is passed.
        if (TextUtils.isEmpty(monthStr)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);

            if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                if (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                    monthStr = "本月";
                } else {
                    // Calendar.MONTH is zero-based, hence the + 1: a message from January of this
                    // year, read while today is in another month, gets "1月".
                    monthStr = (calendar.get(Calendar.MONTH) + 1) + "月";
                }
            } else {
                // Messages from other years carry the year as well, so a December message from a
                // past year reads as that year followed by "12月".
                monthStr = calendar.get(Calendar.YEAR) + "年"
                        + (calendar.get(Calendar.MONTH) + 1) + "月";
            }
        }
        return monthStr;
    }

    public Date getTime() {
        return time;
    }

    public String getTitle() {
        return null == title ? "" : title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // A missing time is written as -1 because a long cannot hold null; the Parcel constructor
        // turns it back into null.
        dest.writeLong(null != time ? time.getTime() : -1);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(monthStr);
    }
}
