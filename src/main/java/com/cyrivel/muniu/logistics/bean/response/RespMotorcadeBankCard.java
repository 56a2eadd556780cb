/*
 * Holds the BankCard list parsed from "bank_card_list". An absent list gives a new empty ArrayList
 * each call, which is not stored.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.BankCard;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RespMotorcadeBankCard {
    @SerializedName("bank_card_list")
    private List<BankCard> bankCardList;

    public List<BankCard> getBankCardList() {
        return bankCardList == null ? new ArrayList<BankCard>() : bankCardList;
    }

    public void setBankCardList(List<BankCard> bankCardList) {
        this.bankCardList = bankCardList;
    }
}
