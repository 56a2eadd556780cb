/*
 * Carries the BankCard parsed from the "bank_card" field; when it is absent the getter returns a
 * new BankCard that is not kept.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.BankCard;
import com.google.gson.annotations.SerializedName;

public class RespBindBankCard {
    @SerializedName("bank_card")
    private BankCard bankCard;

    public BankCard getBankCard() {
        return bankCard==null?new BankCard():bankCard;
    }

    public void setBankCard(BankCard bankCard) {
        this.bankCard = bankCard;
    }
}
