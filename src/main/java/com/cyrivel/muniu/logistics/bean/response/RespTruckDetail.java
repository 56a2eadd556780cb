/*
 * Gson-mapped detail reply that carries a "fleet_driver", a "fleet_truck" and two certificate
 * lists, one for the driver and one for the truck. getMotorcadeCertList wraps both lists into one
 * MotorcadeCert list so they can be shown together. Only the driver getter replaces null with a
 * new object. The truck and the two raw certificate lists come back as parsed and may be null.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.MotorcadeCert;
import com.cyrivel.muniu.logistics.bean.MotorcadeDriver;
import com.cyrivel.muniu.logistics.bean.MotorcadeDriverCert;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruckCert;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RespTruckDetail {
    @SerializedName("fleet_driver")
    private MotorcadeDriver driver;

    public MotorcadeDriver getDriver() {
        // The fallback MotorcadeDriver is created on every call and never stored.
        return driver == null ? new MotorcadeDriver() : driver;
    }

    /**
     * Driver certificates first, then truck certificates.
     */
    public List<MotorcadeCert> getMotorcadeCertList() {
        // A new list is built on each call, so changes to it do not reach the parsed fields.
        List<MotorcadeCert> motorcadeCertList = new ArrayList<>();
        // Either list may be missing, and each null list is skipped. With both missing the result
        // is empty. With two driver certificates and one truck certificate the result holds three
        // entries in that order.
        if (motorcadeDriverCertList != null) {
            for (int i = 0; i < motorcadeDriverCertList.size(); i++) {
                motorcadeCertList.add(new MotorcadeCert(motorcadeDriverCertList.get(i)));
            }

        }
        if (motorcadeTruckCertList != null) {
            for (int j = 0; j < motorcadeTruckCertList.size(); j++) {
                motorcadeCertList.add(new MotorcadeCert(motorcadeTruckCertList.get(j)));
            }

        }
        return motorcadeCertList;
    }

    public void setDriver(MotorcadeDriver driver) {
        this.driver = driver;
    }

    public List<MotorcadeDriverCert> getMotorcadeDriverCertList() {
        // This returns the raw parsed list, which can be null, unlike the merged list.
        return motorcadeDriverCertList;
    }

    public void setMotorcadeDriverCertList(List<MotorcadeDriverCert> motorcadeDriverCertList) {
        this.motorcadeDriverCertList = motorcadeDriverCertList;
    }

    public List<MotorcadeTruckCert> getMotorcadeTruckCertList() {
        return motorcadeTruckCertList;
    }

    public void setMotorcadeTruckCertList(List<MotorcadeTruckCert> motorcadeTruckCertList) {
        this.motorcadeTruckCertList = motorcadeTruckCertList;
    }

    public MotorcadeTruck getTruck() {
        // There is no null fallback here, so a missing "fleet_truck" gives null.
        return truck;
    }

    public void setTruck(MotorcadeTruck truck) {
        this.truck = truck;
    }

    @SerializedName("fleet_driver_certificates")
    private List<MotorcadeDriverCert> motorcadeDriverCertList;
    @SerializedName("fleet_truck_certificates")
    private List<MotorcadeTruckCert> motorcadeTruckCertList;
    @SerializedName("fleet_truck")
    private MotorcadeTruck truck;
}
