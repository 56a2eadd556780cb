/*
 * Bill is one account transaction that Gson reads from the mnbh_ keys, with the amount stored as
 * an int in hundredths. It provides the display strings for a transaction list. getDate and
 * getMonthStr compare the transaction time with a Calendar that the caller passes in. getMonthStr
 * keeps its result in monthStr, so the first call fixes the label for good.
 */
package com.cyrivel.muniu.logistics.bean;

import android.text.TextUtils;

import com.cyrivel.muniu.logistics.util.MoneyUtils;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Bill {

    @SerializedName("mnbh_amount")
    private int amount;

    /**
     * Cached month label. Once it is set, it is returned no matter which calendar is passed later
     * or whether setTime changes the time.
     */
    private String monthStr;

    @SerializedName("mnbh_time")
    private Date time;                  // 时间

    @SerializedName("mnbp_name")
    private String name;                // 名称

    @SerializedName("mnbh_uuid")
    private String uuid;                // 流水uuid

    @SerializedName("mnbh_type")
    private int type;                   // 流水类型

    @SerializedName("mnbh_status")
    private int status;

    @SerializedName("mnbh_status_name")
    private String statusName;

    @SerializedName("is_income")
    private boolean isIncome;

    public int getAmount() {
        return amount;
    }

    /**
     * Adds "-" when the bill is not income. It divides by 100.0 so integer division does not drop
     * the cents: an outgoing 1250 becomes "-" followed by the formatted 12.5.
     */
    public String getAmountStr() {
        StringBuffer sb = new StringBuffer("");
        if (!isIncome) {
            sb.append("-");
        }
        sb.append(MoneyUtils.format(amount / 100.0));
        return sb.toString();
    }

    /**
     * Compares year, month and day of month one by one. Only when all three match does it return
     * "今天". Otherwise it formats the time as MM-dd, so March 7 becomes "03-07", and it returns ""
     * if formatting throws.
     */
    public String getDate(Calendar calendar) {
        Calendar billCal = Calendar.getInstance();
        billCal.setTime(time);

        // 比较是否为当天
        boolean isToday = true;

        if (billCal.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
            isToday = false;
        }
        if (billCal.get(Calendar.MONTH) != calendar.get(Calendar.MONTH)) {
            isToday = false;
        }
        if (billCal.get(Calendar.DATE) != calendar.get(Calendar.DATE)) {
            isToday = false;
        }

        if (isToday) {
            // 当天
            return "今天";
        } else {
            // 非当天 - MM-DD
            SimpleDateFormat isf = new SimpleDateFormat("MM-dd");
            String timeStr = "";
            try {
                timeStr = isf.format(time);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return timeStr;
        }
    }

    /**
     * Same year and month gives "本月". Same year but another month gives only the month number and
     * "月". A different year gives the year, "年", the month and "月". The result is computed only
     * while the cache is empty.
     */
    public String getMonthStr(Calendar calendar) {
        if (TextUtils.isEmpty(monthStr)) {
            Calendar billCal = Calendar.getInstance();
            billCal.setTime(time);

            if (billCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                if (billCal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                    monthStr = "本月";
                } else {
                    // Calendar.MONTH starts at 0, so the +1 turns March, which is 2, into "3月".
                    monthStr = (billCal.get(Calendar.MONTH) + 1) + "月";
                }
            } else {
                monthStr = billCal.get(Calendar.YEAR) + "年" + (billCal.get(Calendar.MONTH) + 1) + "月";
            }
        }
        return monthStr;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName == null ? "" : statusName;
    }

    public Date getTime() {
        return time;
    }

    /**
     * Formats the time as a 24-hour HH:mm, so 14:05 stays "14:05". If formatting throws, it
     * returns "".
     */
    public String getTimeStr() {
        SimpleDateFormat isf = new SimpleDateFormat("HH:mm");
        String timeStr = "";
        try {
            timeStr = isf.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeStr;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isIncome() {
        return isIncome;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setIncome(boolean income) {
        isIncome = income;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
