package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A loading or unloading site of an order with its contact.
 */
public class Contacts {
    @SerializedName("ag_name")
    private String name;
    @SerializedName("ag_contacts")
    private String contacts;
    @SerializedName("ag_phone")
    private String phone;
    @SerializedName("ag_address")
    private String address;

    /**
     * Site name, contact and phone, then the address on a second line.
     */
    public String getInfo() {
        return (name == null ? "" : name) + " " + (contacts == null ? "" : contacts) + " "
                + (phone == null ? "" : phone) + "\n" + (address == null ? "" : address);
    }
}
