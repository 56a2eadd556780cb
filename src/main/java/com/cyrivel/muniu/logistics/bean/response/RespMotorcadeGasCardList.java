/*
 * Holds the GasCard list parsed from "fleet_gas_card_list"; when the field is absent the getter
 * returns a new empty list that is not kept.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.GasCard;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RespMotorcadeGasCardList {
    @SerializedName("fleet_gas_card_list")
    private List<GasCard> gasCardList;

    public List<GasCard> getGasCardList() {
        return gasCardList == null ? new ArrayList<GasCard>() : gasCardList;
    }

    public void setGasCardList(List<GasCard> gasCardList) {
        this.gasCardList = gasCardList;
    }
}
