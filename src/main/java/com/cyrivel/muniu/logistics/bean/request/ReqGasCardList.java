/*
 * Single-field request body that sends one truck id under the JSON key t_sid.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

public class ReqGasCardList {
    @SerializedName("t_sid")
    private long truckId;

    /**
     * The id is sent exactly as given, 0 included.
     */
    public ReqGasCardList(long truckId) {
        this.truckId = truckId;
    }

    public long getTruckId() {
        return truckId;
    }

    public void setTruckId(long truckId) {
        this.truckId = truckId;
    }
}
