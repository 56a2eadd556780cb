/*
 * Holds the GasCard list parsed from "gas_card_list"; an absent list yields a new empty ArrayList
 * on each call, which is not stored.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.GasCard;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RespGasCardList {
    @SerializedName("gas_card_list")
    private List<GasCard> gasCardList;

    public List<GasCard> getGasCardList() {
        return gasCardList==null?new ArrayList<GasCard>():gasCardList;
    }

    public void setGasCardList(List<GasCard> gasCardList) {
        this.gasCardList = gasCardList;
    }
}
