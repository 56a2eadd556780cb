/*
 * Paged request that adds a gas card id (gc_sid) and a fleet id (f_sid) to whatever its ReqList
 * parent serializes.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

public class ReqGasCardRecord extends ReqList {
    @SerializedName("gc_sid")
    private long gasCardId;
    @SerializedName("f_sid")
    private long motorcadeId;

    /**
     * Hands page to the ReqList constructor; motorcadeId stays 0 unless it is set afterward.
     */
    public ReqGasCardRecord(long gasCardId, int page) {
        super(page);
        this.gasCardId = gasCardId;
    }

    public long getGasCardId() {
        return gasCardId;
    }

    public long getMotorcadeId() {
        return motorcadeId;
    }

    public void setGasCardId(long gasCardId) {
        this.gasCardId = gasCardId;
    }

    public void setMotorcadeId(long motorcadeId) {
        this.motorcadeId = motorcadeId;
    }
}
