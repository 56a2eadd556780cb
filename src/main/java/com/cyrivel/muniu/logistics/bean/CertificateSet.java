/*
 * CertificateSet groups the certificate type lists by category, read from the keys driver,
 * fleet_truck, fleet_driver, logistics and truck. getAddTruckCertificateList merges the two fleet
 * lists into MotorcadeCert wrappers, each tagged with the list it came from. The other getters
 * return the lists exactly as deserialized, so they may be null.
 */
package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CertificateSet {

    @SerializedName("driver")
    private List<Certificate> driverCertificateList;

    @SerializedName("fleet_truck")
    private List<Certificate> motorcadeTruckCertificateList;

    @SerializedName("fleet_driver")
    private List<Certificate> motorcadeDriverCertificateList;

    @SerializedName("logistics")
    private List<Certificate> logisticsCertificateList;

    @SerializedName("truck")
    private List<Certificate> truckCertificateList;

    /**
     * Builds a new list on every call, with all fleet driver entries first and then all fleet
     * truck entries. Each entry is wrapped and tagged with its type constant. For example, 2
     * driver and 3 truck certificates give 5 entries, and the first 2 are tagged
     * TYPE_MOTORCADE_DRIVER. A null list is skipped, so if both are null the result is an empty
     * list, never null. Adding to or removing from the result leaves the fields unchanged.
     */
    public List<MotorcadeCert> getAddTruckCertificateList() {
        List<MotorcadeCert> list = new ArrayList<>();
        if (motorcadeDriverCertificateList != null) {
            for (int i = 0; i < motorcadeDriverCertificateList.size(); i++) {
                MotorcadeCert mc = new MotorcadeCert(motorcadeDriverCertificateList.get(i));
                mc.setType(MotorcadeCert.TYPE_MOTORCADE_DRIVER);
                list.add(mc);
            }
        }
        if (motorcadeTruckCertificateList != null) {
            for (int i = 0; i < motorcadeTruckCertificateList.size(); i++) {
                MotorcadeCert mc = new MotorcadeCert(motorcadeTruckCertificateList.get(i));
                mc.setType(MotorcadeCert.TYPE_MOTORCADE_TRUCK);
                list.add(mc);
            }
        }
        return list;
    }

    /**
     * Unlike the merged getter, this may return null.
     */
    public List<Certificate> getDriverCertificateList() {
        return driverCertificateList;
    }

    public List<Certificate> getLogisticsCertificateList() {
        return logisticsCertificateList;
    }

    public List<Certificate> getMotorcadeDriverCertificateList() {
        return motorcadeDriverCertificateList;
    }

    public List<Certificate> getMotorcadeTruckCertificateList() {
        return motorcadeTruckCertificateList;
    }

    public List<Certificate> getTruckCertificateList() {
        return truckCertificateList;
    }

    public void setDriverCertificateList(List<Certificate> driverCertificateList) {
        this.driverCertificateList = driverCertificateList;
    }

    public void setLogisticsCertificateList(List<Certificate> logisticsCertificateList) {
        this.logisticsCertificateList = logisticsCertificateList;
    }

    public void setMotorcadeDriverCertificateList(List<Certificate> motorcadeDriverCertificateList) {
        this.motorcadeDriverCertificateList = motorcadeDriverCertificateList;
    }

    public void setMotorcadeTruckCertificateList(List<Certificate> motorcadeTruckCertificateList) {
        this.motorcadeTruckCertificateList = motorcadeTruckCertificateList;
    }

    public void setTruckCertificateList(List<Certificate> truckCertificateList) {
        this.truckCertificateList = truckCertificateList;
    }

}
