/*
 * Holds the list of gas card share rate options decoded from JSON, and looks up either the default
 * option or the tip for a given value.
 */
package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PersonalConfig {

    @SerializedName("gas_card_share_rate_list")
    private List<GasCardRechargePercent> gasCardRechargePercentList;

    /**
     * Returns the first entry marked default, or null when the list is null or no entry is marked.
     */
    public GasCardRechargePercent getDefaultPercent() {
        if (gasCardRechargePercentList != null) {
            for (int i = 0; i < gasCardRechargePercentList.size(); i++) {
                if (gasCardRechargePercentList.get(i).isDefault()) {
                    return gasCardRechargePercentList.get(i);
                }
            }
        }
        return null;
    }

    public List<GasCardRechargePercent> getGasCardRechargePercentList() {
        return gasCardRechargePercentList == null ? new ArrayList<>() : gasCardRechargePercentList;
    }

    /**
     * Searches the list in order by value. If values repeat, the first entry's tip wins, and an
     * unknown value or a null list gives an empty string.
     */
    public String getPercentDesc(int value) {
        if (gasCardRechargePercentList != null) {
            for (int i = 0; i < gasCardRechargePercentList.size(); i++) {
                if (gasCardRechargePercentList.get(i).getValue() == value) {
                    return gasCardRechargePercentList.get(i).getTip();
                }
            }
        }
        return "";
    }

    public void setGasCardRechargePercentList(List<GasCardRechargePercent> gasCardRechargePercentList) {
        this.gasCardRechargePercentList = gasCardRechargePercentList;
    }
}
