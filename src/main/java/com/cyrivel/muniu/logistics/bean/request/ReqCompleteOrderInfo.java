/*
 * Carries three numeric ids, for a bank card (bc_sid), a gas card (gc_sid) and a truck (ft_sid),
 * that Gson writes as one JSON body.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

public class ReqCompleteOrderInfo {
    /**
     * No constructor sets these, so each id is 0 until its setter runs, and Gson sends the 0
     * rather than omitting it.
     */
    @SerializedName("bc_sid")
    private long bankCardId;
    @SerializedName("gc_sid")
    private long gasCardId;
    @SerializedName("ft_sid")
    private long truckId;

    public long getBankCardId() {
        return bankCardId;
    }

    public long getGasCardId() {
        return gasCardId;
    }

    public long getTruckId() {
        return truckId;
    }

    public void setBankCardId(long bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setGasCardId(long gasCardId) {
        this.gasCardId = gasCardId;
    }

    public void setTruckId(long truckId) {
        this.truckId = truckId;
    }
}
