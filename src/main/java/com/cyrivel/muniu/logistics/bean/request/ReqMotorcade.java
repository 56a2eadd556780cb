/*
 * Request body holding a fleet id under f_sid and a bank card id under bc_sid.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

public class ReqMotorcade {
    @SerializedName("bc_sid")
    private long bankCardId;
    @SerializedName("f_sid")
    private long motorcadeId;

    /**
     * Sets only the fleet id; bankCardId stays 0, and Gson still sends it, until setBankCardId
     * runs.
     */
    public ReqMotorcade(long motorcadeId) {
        this.motorcadeId = motorcadeId;
    }

    public long getBankCardId() {
        return bankCardId;
    }

    public long getMotorcadeId() {
        return motorcadeId;
    }

    public void setBankCardId(long bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setMotorcadeId(long motorcadeId) {
        this.motorcadeId = motorcadeId;
    }
}
