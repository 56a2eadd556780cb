/*
 * A truck certificate that stores and parcels the same code, name and url as a driver certificate.
 * It adds only its own Parcelable creator.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;

/**
 * An uploaded fleet truck certificate; it holds what a driver certificate holds.
 */
public class MotorcadeTruckCert extends MotorcadeDriverCert {

    public MotorcadeTruckCert() {
    }

    /**
     * The superclass reads the three strings in its own write order, so both types share one
     * parcel layout.
     */
    protected MotorcadeTruckCert(Parcel in) {
        super(in);
    }

    /**
     * This creator makes unparceling return a MotorcadeTruckCert instead of the superclass type.
     */
    public static final Creator<MotorcadeTruckCert> CREATOR = new Creator<MotorcadeTruckCert>() {
        @Override
        public MotorcadeTruckCert createFromParcel(Parcel in) {
            return new MotorcadeTruckCert(in);
        }

        @Override
        public MotorcadeTruckCert[] newArray(int size) {
            return new MotorcadeTruckCert[size];
        }
    };
}
