/*
 * Holds one fleet driver's details and certificate list as decoded from JSON. The string getters
 * turn null into an empty string, but the certificate list getter returns whatever is stored,
 * including null.
 */
package com.cyrivel.muniu.logistics.bean;

import android.content.Context;

import com.cyrivel.muniu.logistics.R;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MotorcadeDriver {

    /**
     * These gender codes are compared against the gender field; an int key missing from the JSON
     * leaves gender at 0, which equals WOMAN.
     */
    public static final int WOMAN = 0;

    public static final int MAN = 1;

    @SerializedName("f_sid")
    private long motorcadeId;

    @SerializedName("fd_name")
    private String name;

    @SerializedName("fd_phone")
    private String phone;

    @SerializedName("fd_id_card_no")
    private String IDCardNo;

    @SerializedName("fd_driving_licence_no")
    private String driveLicence;

    @SerializedName("fd_sex")
    private int gender;

    @SerializedName("driver_certificates")
    private List<MotorcadeDriverCert> motorcadeDriverCertList;

    public String getDriveLicence() {
        return driveLicence == null ? "" : driveLicence;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Only the value MAN maps to the man string; WOMAN and any other value, such as 2, fall
     * through to the woman string.
     */
    public String getGenderStr(Context context) {
        return context.getString(gender == MAN ? R.string.man : R.string.woman);
    }

    public String getIDCardNo() {
        return IDCardNo == null ? "" : IDCardNo;
    }

    /**
     * May return null, unlike the string getters in this class.
     */
    public List<MotorcadeDriverCert> getMotorcadeDriverCertList() {
        return motorcadeDriverCertList;
    }

    public long getMotorcadeId() {
        return motorcadeId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setDriveLicence(String driveLicence) {
        this.driveLicence = driveLicence;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIDCardNo(String IDCardNo) {
        this.IDCardNo = IDCardNo;
    }

    public void setMotorcadeDriverCertList(List<MotorcadeDriverCert> motorcadeDriverCertList) {
        this.motorcadeDriverCertList = motorcadeDriverCertList;
    }

    public void setMotorcadeId(long motorcadeId) {
        this.motorcadeId = motorcadeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
