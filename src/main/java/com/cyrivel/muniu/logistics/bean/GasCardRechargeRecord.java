/*
 * One recharge entry of a gas card as Gson reads it: amount in hundredths, reason, status code and
 * name, entry time, and creation time. The display getters build their text from the creation
 * time. getDate gives "今天" for the same calendar day as the Calendar passed in and "MM-dd"
 * otherwise, getTimeStr gives "HH:mm", and getMonthStr gives a month label that it caches in
 * monthStr. Callers pass the reference Calendar in, so one "now" value can be shared by a whole
 * list.
 */
package com.cyrivel.muniu.logistics.bean;

import android.text.TextUtils;

import com.cyrivel.muniu.logistics.util.MoneyUtils;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GasCardRechargeRecord {

    @SerializedName("gco_amount")
    private int amount;
    @SerializedName("gco_uuid")
    private String uuid;
    @SerializedName("gco_reason")
    private String description;
    @SerializedName("gco_time")
    private Date entryTime;
    @SerializedName("gco_status")
    private int status;
    @SerializedName("gco_status_name")
    private String statusName;
    @SerializedName("create_time")
    private Date time;

    /**
     * Has no SerializedName and is filled lazily by getMonthStr. Once it is non-empty it is
     * returned as it is, even if a later call passes a different Calendar.
     */
    private String monthStr;

    public int getAmount() {
        return amount;
    }

    public String getAmountStr() {
        // Always starts with "+": a stored 2500 gives "+" followed by the formatted 25.0.
        return "+" + MoneyUtils.format(amount / 100.0);
    }

    public String getDate(Calendar calendarNow) {
        Calendar calendarOther = Calendar.getInstance();
        calendarOther.setTime(time);

        // Compares the year, month and day fields. The record side uses Calendar.getInstance's
        // default time zone, while calendarNow keeps whatever zone the caller gave it.
        if (calendarOther.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)
                && calendarOther.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH)
                && calendarOther.get(Calendar.DAY_OF_MONTH) == calendarNow.get(Calendar.DAY_OF_MONTH)) {
            return "今天";
        } else {
            // A new SimpleDateFormat with the default locale is created on each call. Any
            // exception thrown while formatting is caught, and the method then returns "".
            DateFormat df0 = new SimpleDateFormat("MM-dd");
            String orderCreateTime = "";
            try {
                orderCreateTime = df0.format(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return orderCreateTime;
        }
    }

    public String getDescription() {
        if (description == null)
            return "";
        return description;
    }

    public Date getEntryTime() {
        return entryTime;
    }

    public String getMonthStr(Calendar calender) {
        if (TextUtils.isEmpty(monthStr)) {
            Calendar calTemp = Calendar.getInstance();
            calTemp.setTime(time);
            // Same year and same month gives "本月". Same year but another month gives the month
            // number plus "月". A different year gives the year, "年", the month and "月".
            if (calTemp.get(Calendar.YEAR) == calender.get(Calendar.YEAR)) {
                if (calTemp.get(Calendar.MONTH) == calender.get(Calendar.MONTH)) {
                    monthStr = "本月";
                } else {
                    // Calendar.MONTH counts from 0, so 1 is added: an index of 4 becomes "5月".
                    monthStr = calTemp.get(Calendar.MONTH) + 1 + "月";
                }
            } else {
                monthStr = calTemp.get(Calendar.YEAR) + "年" + (calTemp.get(Calendar.MONTH) + 1) + "月";
            }
        }
        return monthStr;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        if (statusName == null)
            return "";
        return statusName;
    }

    public Date getTime() {
        return time;
    }

    public String getTimeStr() {
        // HH is the 24-hour clock, and as in getDate, a formatting exception leaves the result as
        // "".
        DateFormat df0 = new SimpleDateFormat("HH:mm");
        String timeStr = "";
        try {
            timeStr = df0.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
