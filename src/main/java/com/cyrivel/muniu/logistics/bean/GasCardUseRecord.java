/*
 * One use of a gas card as Gson reads it: truck plate, creation time, driver name and driver
 * phone. Each string getter returns "" for a null value. getTimeStr delegates the formatting of
 * the time to DateFormatUtils.formatTime.
 */
package com.cyrivel.muniu.logistics.bean;

import com.cyrivel.muniu.logistics.util.DateFormatUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GasCardUseRecord {

    @SerializedName("ft_front_plate")
    private String plateNumber;
    /**
     * Gson turns create_time into a Date, and the date format it accepts depends on how that Gson
     * instance is configured.
     */
    @SerializedName("create_time")
    private Date time;
    @SerializedName("fd_name")
    private String driverName;
    @SerializedName("fd_phone")
    private String driverPhone;

    public String getDriverName() {
        if (driverName == null)
            return "";
        return driverName;
    }

    public String getDriverPhone() {
        if (driverPhone == null)
            return "";
        return driverPhone;
    }

    public String getPlateNumber() {
        if (plateNumber == null)
            return "";
        return plateNumber;
    }

    public Date getTime() {
        return time;
    }

    public String getTimeStr() {
        return DateFormatUtils.formatTime(time);
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
