/*
 * Holds the fleet's total, finished and unfinished order counts that Gson reads from JSON. Each
 * getter returns its count as text for direct display.
 */
package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Order counts of the fleet shown on the fleet tab.
 */
public class MotorcadeOrderStatistics {
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("finished_count")
    private int finishedCount;
    @SerializedName("unfinished_count")
    private int unfinishedCount;

    /**
     * A key absent from the JSON leaves the count at 0, which gives "0".
     */
    public String getTotalCountStr() {
        return String.valueOf(totalCount);
    }

    public String getFinishedCountStr() {
        return String.valueOf(finishedCount);
    }

    public String getUnfinishedCountStr() {
        return String.valueOf(unfinishedCount);
    }
}
