/*
 * Gson-mapped driver profile reply that bundles the "user" Driver with its "bank_card_list" and
 * "truck_list". The list getters replace absent lists with new empty ones, and the driver getter
 * returns a new Driver in place of null.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.BankCard;
import com.cyrivel.muniu.logistics.bean.Driver;
import com.cyrivel.muniu.logistics.bean.Truck;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RespDriver {
    @SerializedName("user")
    private Driver driver;

    public List<BankCard> getBankCardList() {
        return bankCardList==null?new ArrayList<BankCard>():bankCardList;
    }

    public Truck getDefaultTruck(){
        // The first truck counts as the default. For example, with trucks [T1, T2] the method
        // returns T1.
        if(truckList!=null && truckList.size()>0){
            return truckList.get(0);
        }
        // Unlike the other getters this returns null when the list is absent or empty, so callers
        // must check for it.
        return null;
    }

    @SerializedName("bank_card_list")
    private List<BankCard> bankCardList;

    public void setBankCardList(List<BankCard> bankCardList) {
        this.bankCardList = bankCardList;
    }

    public Driver getDriver() {
        // The fallback Driver is built anew on each call and never stored.
        return driver==null?new Driver():driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    @SerializedName("truck_list")
    private List<Truck> truckList;

    public List<Truck> getTruckList() {
        return truckList==null?new ArrayList<Truck>():truckList;
    }

    public void setTruckList(List<Truck> truckList) {
        this.truckList = truckList;
    }


}
