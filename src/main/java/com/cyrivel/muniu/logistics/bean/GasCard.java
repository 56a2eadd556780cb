/*
 * Describes one gas card: its id and number, who last used it (driver, phone, truck plate, time),
 * its status text, and two flags for whether loss reporting and recycling are offered. Gson loads
 * it, and it moves between components as a Parcelable. The getters for number, truck plate and
 * status turn null into "" so views can show them directly. getLastUsedDriverInfo joins the
 * driver's name and phone into one line. The nullable lastUsedTime crosses the Parcel as a long,
 * with -1 marking null.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GasCard implements Parcelable {

    public static final Creator<GasCard> CREATOR = new Creator<GasCard>() {
        @Override
        public GasCard createFromParcel(Parcel in) {
            return new GasCard(in);
        }

        @Override
        public GasCard[] newArray(int size) {
            return new GasCard[size];
        }
    };
    @SerializedName("gc_sid")
    private long id;
    @SerializedName("gc_card_no")
    private String number;
    @SerializedName("fgc_last_fd_phone")
    private String lastUsedDriverPhone;
    @SerializedName("fgc_last_fd_name")
    private String lastUsedDriver;
    @SerializedName("fgc_last_ft_front_plate")
    private String lastUsedDriverTruck;
    /**
     * May be null when the card has no recorded last use; the Parcel code encodes that case with
     * -1.
     */
    @SerializedName("fgc_last_time")
    private Date lastUsedTime;
    @SerializedName("fgc_status_name")
    private String statusName;
    @SerializedName("show_loss")
    private boolean isCanLossReport;
    @SerializedName("show_recycle")
    private boolean isCanRecycle;

    public GasCard() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. The two flags come back from
     * bytes, and any non-zero byte means true.
     */
    protected GasCard(Parcel in) {
        id = in.readLong();
        number = in.readString();
        lastUsedDriverPhone = in.readString();
        lastUsedDriver = in.readString();
        lastUsedDriverTruck = in.readString();
        long tmpLastUsedTime = in.readLong();
        // A value of -1 is the marker writeToParcel uses for a null time, so it is turned back
        // into null instead of a Date.
        lastUsedTime = tmpLastUsedTime == -1 ? null : new Date(tmpLastUsedTime);
        statusName = in.readString();
        isCanLossReport = in.readByte() != 0;
        isCanRecycle = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(number);
        dest.writeString(lastUsedDriverPhone);
        dest.writeString(lastUsedDriver);
        dest.writeString(lastUsedDriverTruck);
        // A null time is written as -1 so that the reading side can restore the null; otherwise
        // the Date is written as its epoch milliseconds.
        dest.writeLong(lastUsedTime != null ? lastUsedTime.getTime() : -1);
        dest.writeString(statusName);
        dest.writeByte((byte) (isCanLossReport ? 1 : 0));
        dest.writeByte((byte) (isCanRecycle ? 1 : 0));
    }

    public long getId() {
        return id;
    }

    public String getLastUsedDriver() {
        return lastUsedDriver;
    }

    /**
     * Adds the name followed by a space only when the name is non-empty, then the phone when it is
     * non-empty. For example, "Driver" and "5550" give "Driver 5550", a name alone gives "Driver "
     * with a trailing space, a phone alone gives "5550", and neither gives "".
     */
    public String getLastUsedDriverInfo() {
        StringBuffer lastUsedDriverInfo = new StringBuffer("");
        if (!TextUtils.isEmpty(lastUsedDriver)) {
            lastUsedDriverInfo.append(lastUsedDriver);
            lastUsedDriverInfo.append(" ");
        }
        if (!TextUtils.isEmpty(lastUsedDriverPhone)) {
            lastUsedDriverInfo.append(lastUsedDriverPhone);
        }
        return lastUsedDriverInfo.toString();
    }

    public String getLastUsedDriverPhone() {
        return lastUsedDriverPhone;
    }

    /**
     * Returns "" for a null plate so views can show it without a null check; getNumber and
     * getStatusName do the same.
     */
    public String getLastUsedDriverTruck() {
        if (lastUsedDriverTruck == null)
            return "";
        return lastUsedDriverTruck;
    }

    public Date getLastUsedTime() {
        return lastUsedTime;
    }

    public String getNumber() {
        if (number == null)
            return "";
        return number;
    }

    public String getStatusName() {
        if (statusName == null)
            return "";
        return statusName;
    }

    public boolean isCanLossReport() {
        return isCanLossReport;
    }

    public boolean isCanRecycle() {
        return isCanRecycle;
    }

    public void setCanLossReport(boolean canLossReport) {
        isCanLossReport = canLossReport;
    }

    public void setCanRecycle(boolean canRecycle) {
        isCanRecycle = canRecycle;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastUsedDriver(String lastUsedDriver) {
        this.lastUsedDriver = lastUsedDriver;
    }

    public void setLastUsedDriverPhone(String lastUsedDriverPhone) {
        this.lastUsedDriverPhone = lastUsedDriverPhone;
    }

    public void setLastUsedDriverTruck(String lastUsedDriverTruck) {
        this.lastUsedDriverTruck = lastUsedDriverTruck;
    }

    public void setLastUsedTime(Date lastUsedTime) {
        this.lastUsedTime = lastUsedTime;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
