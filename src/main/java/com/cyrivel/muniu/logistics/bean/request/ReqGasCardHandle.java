/*
 * Identifies one gas card by gc_sid, optionally with a fleet id under f_sid, as a JSON request
 * body.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

public class ReqGasCardHandle {
    @SerializedName("gc_sid")
    private long gasCardId;
    @SerializedName("f_sid")
    private long motorcadeId;

    /**
     * Only the card id is set here; motorcadeId stays 0, and is still sent, until setMotorcadeId
     * is called.
     */
    public ReqGasCardHandle(long gasCardId) {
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
