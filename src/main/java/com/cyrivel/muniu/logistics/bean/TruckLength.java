package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A truck length entry of the config. The wheel picker shows toString(), the name.
 */
public class TruckLength implements Parcelable {
    private String code;
    private String name;

    protected TruckLength(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<TruckLength> CREATOR = new Creator<TruckLength>() {
        @Override
        public TruckLength createFromParcel(Parcel in) {
            return new TruckLength(in);
        }

        @Override
        public TruckLength[] newArray(int size) {
            return new TruckLength[size];
        }
    };

    public String getCode() {
        return code;
    }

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
