/*
 * Holds a gas card account's balance as Gson reads it: total, usable and provision amounts in
 * hundredths, plus the time of the last sync. Each Str getter divides its amount by 100.0 and
 * formats it with MoneyUtils.format. getLastSyncTimeStr formats the sync time with DateFormatUtils
 * and wraps it in a parenthesised "截至" label.
 */
package com.cyrivel.muniu.logistics.bean;

import com.cyrivel.muniu.logistics.util.DateFormatUtils;
import com.cyrivel.muniu.logistics.util.MoneyUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GasCardBalance {

    @SerializedName("gca_amount")
    private int totalAmount;
    @SerializedName("gca_usable_amount")
    private int availableAmount;
    /**
     * This field name starts with a capital letter, so its setter assigns it without this. Gson
     * fills it from gca_provisions_amount.
     */
    @SerializedName("gca_provisions_amount")
    private int RechargingAmount;
    @SerializedName("gca_last_sync_time")
    private Date lastSyncTime;

    public int getAvailableAmount() {
        return availableAmount;
    }

    public String getAvailableAmountStr() {
        return MoneyUtils.format(availableAmount / 100.0);
    }

    public Date getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * Produces "(截至" + formatted time + ")"; the middle part comes entirely from
     * DateFormatUtils.formatDateTime.
     */
    public String getLastSyncTimeStr() {
        return "(截至" + DateFormatUtils.formatDateTime(lastSyncTime) + ")";
    }

    public int getRechargingAmount() {
        return RechargingAmount;
    }

    public String getRechargingAmountStr() {
        return MoneyUtils.format(RechargingAmount / 100.0);
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getTotalAmountStr() {
        return MoneyUtils.format(totalAmount / 100.0);
    }

    public void setAvailableAmount(int availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setLastSyncTime(Date lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setRechargingAmount(int rechargingAmount) {
        RechargingAmount = rechargingAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}
