/*
 * Names one truck by ft_sid, with a fleet id under f_sid, in a single request body.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

public class ReqMotorcadeTruckHandle {
    @SerializedName("f_sid")
    private long motorcadeId;
    @SerializedName("ft_sid")
    private long truckId;

    /**
     * Takes only the truck id; the fleet id must be set separately or it goes out as 0.
     */
    public ReqMotorcadeTruckHandle(long truckId) {
        this.truckId = truckId;
    }

    public long getMotorcadeId() {
        return motorcadeId;
    }

    public long getTruckId() {
        return truckId;
    }

    public void setMotorcadeId(long motorcadeId) {
        this.motorcadeId = motorcadeId;
    }

    public void setTruckId(long truckId) {
        this.truckId = truckId;
    }
}
