/*
 * Represents a truck by its id and front plate number as a parcelable ChoiceItem whose choice
 * label is the full plate. Helper getters split the plate into its first two characters and the
 * rest.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrivel.muniu.logistics.dialog2.ChoiceItem;
import com.google.gson.annotations.SerializedName;

public class Truck extends ChoiceItem {

    @SerializedName("t_sid")
    private long id;

    @SerializedName("t_front_plate")
    private String frontPlateNumber;

    public Truck() {
    }

    /**
     * Reads the id and then the plate, the same order that writeToParcel uses.
     */
    protected Truck(Parcel in) {
        id = in.readLong();
        frontPlateNumber = in.readString();
    }

    public static final Parcelable.Creator<Truck> CREATOR = new Parcelable.Creator<Truck>() {
        @Override
        public Truck createFromParcel(Parcel in) {
            return new Truck(in);
        }

        @Override
        public Truck[] newArray(int size) {
            return new Truck[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Splits after the second character: a plate "AB12345" gives "AB" here and "12345" from
     * getFrontPlateSuffix. A null plate gives "" in both.
     */
    public String getFrontPlateArea() {
        return null == frontPlateNumber ? "" : frontPlateNumber.substring(0, 2);
    }

    public String getFrontPlateNumber() {
        return null == frontPlateNumber ? "" : frontPlateNumber;
    }

    public String getFrontPlateSuffix() {
        return null == frontPlateNumber ? "" : frontPlateNumber.substring(2);
    }

    public long getId() {
        return id;
    }

    public void setFrontPlateNumber(String frontPlateNumber) {
        this.frontPlateNumber = frontPlateNumber;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toItemString() {
        // A null plate shows as an empty label rather than as the text "null".
        return null == frontPlateNumber ? "" : frontPlateNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(frontPlateNumber);
    }
}
