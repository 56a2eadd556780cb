/*
 * Holds a fleet's id, name and captain details as decoded from JSON; the string getters return an
 * empty string in place of null.
 */
package com.cyrivel.muniu.logistics.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MotorcadeInfo {

    @SerializedName("f_sid")
    private long id;

    @SerializedName("f_name")
    private String name;

    @SerializedName("u_name")
    private String captainName;

    @SerializedName("u_sid")
    private long captainId;

    @SerializedName("u_account")
    private String captainPhone;

    @SerializedName("u_id_card_no")
    private String captainIDCardNo;

    public String getCaptainIDCardNo() {
        return captainIDCardNo == null ? "" : captainIDCardNo;
    }

    public long getCaptainId() {
        return captainId;
    }

    public String getCaptainName() {
        return captainName == null ? "" : captainName;
    }

    /**
     * Puts the fixed label in front of the captain name. When the name is null or empty the result
     * is an empty string, not the label on its own.
     */
    public String getCaptainNameDesc() {
        if (!TextUtils.isEmpty(captainName)) {
            return "队长·" + captainName;
        } else {
            return "";
        }
    }

    public String getCaptainPhone() {
        return captainPhone == null ? "" : captainPhone;
    }

    /**
     * Ids stay 0 when their JSON key is missing, because the primitive fields keep their default
     * value.
     */
    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setCaptainIDCardNo(String captainIDCardNo) {
        this.captainIDCardNo = captainIDCardNo;
    }

    public void setCaptainId(long captainId) {
        this.captainId = captainId;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public void setCaptainPhone(String captainPhone) {
        this.captainPhone = captainPhone;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
