package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Pays the payment named by its uuid from the wallet, with the pay password.
 */
public class ReqPayByWallet {
    @SerializedName("ioc_uuid")
    private String uuid;
    private String password;

    public ReqPayByWallet(String uuid, String password) {
        this.uuid = uuid;
        this.password = password;
    }
}
