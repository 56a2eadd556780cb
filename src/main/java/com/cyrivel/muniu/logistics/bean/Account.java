/*
 * Account holds three balance figures that Gson reads from the mnbb_ keys. Each balance is kept as
 * the raw double and is also offered as a display string. Every *2decimal getter divides the raw
 * value by 100 before it passes it to MoneyUtils.format.
 */
package com.cyrivel.muniu.logistics.bean;

import com.cyrivel.muniu.logistics.util.MoneyUtils;
import com.google.gson.annotations.SerializedName;

public class Account {

    @SerializedName("mnbb_amount")
    private double amount;          // 总余额

    @SerializedName("mnbb_available_amount")
    private double availableAmount; // 可提现金额

    @SerializedName("mnbb_frozen_amount")
    private double frozenAmount;    // 冻结金额

    public double getAmount() {
        return amount;
    }

    /**
     * Divides by 100 before formatting, so a stored 12345 goes to MoneyUtils.format as 123.45. The
     * division is floating point because the field is a double.
     */
    public String getAmount2decimal() {
        return MoneyUtils.format(amount / 100);
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public String getAvailableAmount2decimal() {
        return MoneyUtils.format(availableAmount / 100);
    }

    public double getFrozenAmount() {
        return frozenAmount;
    }

    public String getFrozenAmount2decimal() {
        return MoneyUtils.format(frozenAmount / 100);
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setFrozenAmount(double frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

}
