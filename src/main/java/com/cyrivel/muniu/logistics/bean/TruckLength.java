package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;

/**
 * A truck length entry of the config; like a truck type it has a code and a name, which the wheel
 * picker shows.
 */
public class TruckLength extends TruckType {

    protected TruckLength(Parcel in) {
        super(in);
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
}
