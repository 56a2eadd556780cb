/*
 * Holds the driver and logistics requirement lists decoded from JSON; only the logistics getters
 * replace null with empty values.
 */
package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequirementSet {

    @SerializedName("driver")
    private List<Requirement> driverRequirementList;

    @SerializedName("logistics")
    private List<Requirement> logisticsRequirementList;

    /**
     * Returns the stored list, which is null when the driver key was absent or null.
     */
    public List<Requirement> getDriverRequirementList() {
        return driverRequirementList;
    }

    public List<Requirement> getLogisticsRequirementList() {
        return logisticsRequirementList == null ? new ArrayList<>() : logisticsRequirementList;
    }

    /**
     * Builds a new list of content strings in the original order on every call. Null contents
     * become empty strings through getContent, and a null source list gives an empty list.
     */
    public List<String> getLogisticsRequirementStrList() {
        List<String> stringList = new ArrayList<>();
        if (logisticsRequirementList != null) {
            for (int i = 0; i < logisticsRequirementList.size(); i++) {
                stringList.add(logisticsRequirementList.get(i).getContent());
            }
        }
        return stringList;
    }

    public void setDriverRequirementList(List<Requirement> driverRequirementList) {
        this.driverRequirementList = driverRequirementList;
    }

    public void setLogisticsRequirementList(List<Requirement> logisticsRequirementList) {
        this.logisticsRequirementList = logisticsRequirementList;
    }
}
