package com.cyrivel.muniu.logistics.bean.request;

/**
 * Looks a driver up by phone.
 */
public class ReqDriverInfo {
    private String phone;

    public ReqDriverInfo(String phone) {
        this.phone = phone;
    }
}
