/*
 * Holds the Bank parsed from the "bank_identity" field, and getBank gives a new, unstored Bank
 * rather than null.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.Bank;
import com.google.gson.annotations.SerializedName;

public class RespBankInfo {
    @SerializedName("bank_identity")
    private Bank bank;

    public Bank getBank() {
        return bank==null?new Bank():bank;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }
}
