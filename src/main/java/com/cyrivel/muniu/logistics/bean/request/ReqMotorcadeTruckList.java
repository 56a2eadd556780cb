/*
 * Paged request that adds a fleet id under f_sid to the fields its ReqList parent serializes.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

public class ReqMotorcadeTruckList extends ReqList {
    @SerializedName("f_sid")
    private long motorcadeId;

    /**
     * The page goes to the ReqList constructor before the fleet id is stored.
     */
    public ReqMotorcadeTruckList(long motorcadeId, int page) {
        super(page);
        this.motorcadeId = motorcadeId;
    }

    public long getMotorcadeId() {
        return motorcadeId;
    }

    public void setMotorcadeId(long motorcadeId) {
        this.motorcadeId = motorcadeId;
    }
}
