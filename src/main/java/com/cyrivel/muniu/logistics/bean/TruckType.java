/*
 * Holds one truck type entry, a code and a name, that Gson fills from JSON. Android passes it
 * between components as a Parcel, with the constructor reading code then name to match
 * writeToParcel. toString returns the name, so a list or picker can show the object directly.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A truck type entry of the config. The wheel picker shows toString(), the name.
 */
public class TruckType implements Parcelable {
    private String code;
    private String name;

    /**
     * Reads code then name, which is the order writeToParcel writes them.
     */
    protected TruckType(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<TruckType> CREATOR = new Creator<TruckType>() {
        @Override
        public TruckType createFromParcel(Parcel in) {
            return new TruckType(in);
        }

        @Override
        public TruckType[] newArray(int size) {
            return new TruckType[size];
        }
    };

    public String getCode() {
        return code;
    }

    /**
     * A null name gives "", so toString never returns null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }
}
