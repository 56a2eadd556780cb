/*
 * Wraps the FirstMoney parsed from the "pay_first" field, and the getter returns a fresh, unstored
 * FirstMoney instead of null.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.google.gson.annotations.SerializedName;

public class RespFirstMoney {
    @SerializedName("pay_first")
    private FirstMoney firstMoney;

    public FirstMoney getFirstMoney() {
        return firstMoney==null?new FirstMoney():firstMoney;
    }

    public void setFirstMoney(FirstMoney firstMoney) {
        this.firstMoney = firstMoney;
    }
}
