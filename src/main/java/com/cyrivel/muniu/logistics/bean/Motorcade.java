/*
 * Groups a fleet's info, its bank cards and its order statistics as decoded from JSON. The info
 * and statistics getters return new empty objects in place of missing data, so isMotorcadeExist is
 * the way to tell whether fleet info was present at all.
 */
package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Motorcade {

    @SerializedName("fleet")
    private MotorcadeInfo motorcadeInfo;

    @SerializedName("bank_card_list")
    private List<BankCard> bankCardList;

    @SerializedName("fleet_order_stat")
    private MotorcadeOrderStatistics motorcadeOrderStatistics;

    public List<BankCard> getBankCardList() {
        return bankCardList == null ? new ArrayList<>() : bankCardList;
    }

    /**
     * Returns the first card whose isDefault is true, or null when the list is null, empty or has
     * no default card.
     */
    public BankCard getDefaultBankCard() {
        if (bankCardList != null) {
            for (int i = 0; i < bankCardList.size(); i++) {
                if (bankCardList.get(i).isDefault()) {
                    return bankCardList.get(i);
                }
            }
        }
        return null;
    }

    public MotorcadeInfo getMotorcadeInfo() {
        return motorcadeInfo == null ? new MotorcadeInfo() : motorcadeInfo;
    }

    public MotorcadeOrderStatistics getMotorcadeOrderStatistics() {
        return motorcadeOrderStatistics == null ? new MotorcadeOrderStatistics() : motorcadeOrderStatistics;
    }

    /**
     * Checks the raw field because getMotorcadeInfo never returns null.
     */
    public boolean isMotorcadeExist() {
        return motorcadeInfo != null;
    }

    public void setBankCardList(List<BankCard> bankCardList) {
        this.bankCardList = bankCardList;
    }

    public void setMotorcadeInfo(MotorcadeInfo motorcadeInfo) {
        this.motorcadeInfo = motorcadeInfo;
    }

    public void setMotorcadeOrderStatistics(MotorcadeOrderStatistics motorcadeOrderStatistics) {
        this.motorcadeOrderStatistics = motorcadeOrderStatistics;
    }
}
