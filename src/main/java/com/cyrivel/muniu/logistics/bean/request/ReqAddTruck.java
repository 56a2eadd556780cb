/*
 * Request body that pairs a driver with a truck. Gson writes the driver object under the key
 * fleet_driver and the truck under fleet_truck, each using its own class's field mapping.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.cyrivel.muniu.logistics.bean.MotorcadeDriver;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.google.gson.annotations.SerializedName;

public class ReqAddTruck {
    @SerializedName("fleet_driver")
    private MotorcadeDriver driver;
    @SerializedName("fleet_truck")
    private MotorcadeTruck truck;

    /**
     * Neither argument is checked, and a null one is left out under Gson's default settings.
     */
    public ReqAddTruck(MotorcadeDriver driver, MotorcadeTruck truck) {
        this.driver = driver;
        this.truck = truck;
    }

    public MotorcadeDriver getDriver() {
        return driver;
    }

    public MotorcadeTruck getTruck() {
        return truck;
    }

    public void setDriver(MotorcadeDriver driver) {
        this.driver = driver;
    }

    public void setTruck(MotorcadeTruck truck) {
        this.truck = truck;
    }
}
