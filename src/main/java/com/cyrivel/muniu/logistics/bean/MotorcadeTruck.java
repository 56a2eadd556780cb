/*
 * Holds one fleet truck's plates, type and length codes with their display text, the assigned
 * driver and a certificate list. The object is decoded from JSON and can be passed between
 * components as a Parcelable. getTruckInfo and getDriverInfo build short display strings and skip
 * any missing part. Driver name, driver phone and front plate return an empty string for null,
 * while back plate, type and length are returned as stored. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MotorcadeTruck implements Parcelable {

    @SerializedName("f_sid")
    private long motorcadeId;

    @SerializedName("ft_sid")
    private long id;

    @SerializedName("ft_front_plate")
    private String frontPlateNumber;

    @SerializedName("ft_back_plate")
    private String behindPlateNumber;

    @SerializedName("ft_type_code")
    private String truckTypeCode;

    @SerializedName("ft_type")
    private String truckType;

    @SerializedName("ft_length_code")
    private String truckLengthCode;

    @SerializedName("ft_length")
    private String truckLength;

    @SerializedName("fd_phone")
    private String driverPhone;

    @SerializedName("fd_name")
    private String driverName;

    @SerializedName("truck_certificates")
    private List<MotorcadeTruckCert> motorcadeTruckCertList;

    public MotorcadeTruck() {
    }

    /**
     * Each read matches the write in the same position in writeToParcel; reordering either side
     * would put values into the wrong fields.
     */
    protected MotorcadeTruck(Parcel in) {
        motorcadeId = in.readLong();
        id = in.readLong();
        frontPlateNumber = in.readString();
        behindPlateNumber = in.readString();
        truckTypeCode = in.readString();
        truckType = in.readString();
        truckLengthCode = in.readString();
        truckLength = in.readString();
        driverPhone = in.readString();
        driverName = in.readString();
        // The list is created before readList fills it, so after unparcelling it is never null: a
        // null list written by writeList comes back as an empty list.
        motorcadeTruckCertList = new ArrayList<>();
        // Elements are restored with MotorcadeTruckCert's class loader, so the elements must be of
        // a kind that Parcel's writeValue can write and readValue can rebuild.
        in.readList(motorcadeTruckCertList, MotorcadeTruckCert.class.getClassLoader());
    }

    public String getBehindPlateNumber() {
        return behindPlateNumber;
    }

    /**
     * Adds a space after the name only when a name exists. Name "Li" with phone "138" gives "Li
     * 138", a name alone gives "Li " with the trailing space, and a phone alone gives just the
     * phone.
     */
    public String getDriverInfo() {
        StringBuffer stringBuffer = new StringBuffer("");
        if (!TextUtils.isEmpty(driverName)) {
            stringBuffer.append(driverName);
            stringBuffer.append(" ");
        }
        if (!TextUtils.isEmpty(driverPhone)) {
            stringBuffer.append(driverPhone);
        }
        return stringBuffer.toString();
    }

    public String getDriverName() {
        return driverName == null ? "" : driverName;
    }

    public String getDriverPhone() {
        return driverPhone == null ? "" : driverPhone;
    }

    public String getFrontPlateNumber() {
        return frontPlateNumber == null ? "" : frontPlateNumber;
    }

    public long getId() {
        return id;
    }

    public long getMotorcadeId() {
        return motorcadeId;
    }

    /**
     * Returns null when the list was never set and the object did not come from a parcel.
     */
    public List<MotorcadeTruckCert> getMotorcadeTruckCertList() {
        return motorcadeTruckCertList;
    }

    /**
     * Follows the same pattern as getDriverInfo: type "Box" with length "9.6" gives "Box 9.6", a
     * type alone keeps the trailing space, and both missing give an empty string.
     */
    public String getTruckInfo() {
        StringBuffer stringBuffer = new StringBuffer("");
        if (!TextUtils.isEmpty(truckType)) {
            stringBuffer.append(truckType);
            stringBuffer.append(" ");
        }
        if (!TextUtils.isEmpty(truckLength)) {
            stringBuffer.append(truckLength);
        }
        return stringBuffer.toString();
    }

    public String getTruckLength() {
        return truckLength;
    }

    public String getTruckLengthCode() {
        return truckLengthCode;
    }

    public String getTruckType() {
        return truckType;
    }

    public String getTruckTypeCode() {
        return truckTypeCode;
    }

    public void setBehindPlateNumber(String behindPlateNumber) {
        this.behindPlateNumber = behindPlateNumber;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setFrontPlateNumber(String frontPlateNumber) {
        this.frontPlateNumber = frontPlateNumber;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMotorcadeId(long motorcadeId) {
        this.motorcadeId = motorcadeId;
    }

    public void setMotorcadeTruckCertList(List<MotorcadeTruckCert> motorcadeTruckCertList) {
        this.motorcadeTruckCertList = motorcadeTruckCertList;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public void setTruckLengthCode(String truckLengthCode) {
        this.truckLengthCode = truckLengthCode;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public void setTruckTypeCode(String truckTypeCode) {
        this.truckTypeCode = truckTypeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(motorcadeId);
        dest.writeLong(id);
        dest.writeString(frontPlateNumber);
        dest.writeString(behindPlateNumber);
        dest.writeString(truckTypeCode);
        dest.writeString(truckType);
        dest.writeString(truckLengthCode);
        dest.writeString(truckLength);
        dest.writeString(driverPhone);
        dest.writeString(driverName);
        // writeList writes the size and then each element; readList in the Parcel constructor
        // reads them back in that order.
        dest.writeList(motorcadeTruckCertList);
    }

    public static final Creator<MotorcadeTruck> CREATOR = new Creator<MotorcadeTruck>() {
        @Override
        public MotorcadeTruck createFromParcel(Parcel in) {
            return new MotorcadeTruck(in);
        }

        @Override
        public MotorcadeTruck[] newArray(int size) {
            return new MotorcadeTruck[size];
        }
    };
}
