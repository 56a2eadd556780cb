/*
 * Gson model of a driver. getName returns empty text instead of null, and getId is 0 when the
 * server sends no id.
 */
package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The driver found by phone ("user" of Driver/Driver/getdrivertruckandbankcard).
 */
public class Driver {
    @SerializedName("u_sid")
    private long id;
    @SerializedName("u_name")
    private String name;
    @SerializedName("u_account")
    private String phone;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
