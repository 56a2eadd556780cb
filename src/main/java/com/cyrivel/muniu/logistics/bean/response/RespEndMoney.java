/*
 * Wraps the EndMoney parsed from the "pay_finish" field; a missing one yields a new, unstored
 * EndMoney.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.google.gson.annotations.SerializedName;

public class RespEndMoney {
    @SerializedName("pay_finish")
    private EndMoney endMoney;

    public EndMoney getEndMoney() {
        return endMoney==null?new EndMoney():endMoney;
    }

    public void setEndMoney(EndMoney endMoney) {
        this.endMoney = endMoney;
    }
}
