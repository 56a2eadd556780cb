/*
 * Request body with one field, the fleet id sent under f_sid. The constructor sets it, and
 * setMotorcadeId can replace it.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

public class ReqMotorcadeGasCardList {
    @SerializedName("f_sid")
    private long motorcadeId;

    public ReqMotorcadeGasCardList(long motorcadeId) {
        this.motorcadeId = motorcadeId;
    }

    public long getMotorcadeId() {
        return motorcadeId;
    }

    public void setMotorcadeId(long motorcadeId) {
        this.motorcadeId = motorcadeId;
    }
}
