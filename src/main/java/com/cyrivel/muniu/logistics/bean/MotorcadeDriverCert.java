/*
 * Holds one uploaded fleet driver certificate as three strings: code, name and url. The screen
 * code can create one empty and fill in its code and url. Android passes it between components as
 * a Parcel, and the Parcel constructor reads the strings in the same order that writeToParcel
 * writes them.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An uploaded fleet driver certificate; url holds the uploaded picture's md5 or path.
 */
public class MotorcadeDriverCert implements Parcelable {
    private String code;
    private String name;
    private String url;

    /**
     * Leaves all three fields null until the setters or Gson fill them.
     */
    public MotorcadeDriverCert() {
    }

    /**
     * Reads code, name, url in that order to match writeToParcel.
     */
    protected MotorcadeDriverCert(Parcel in) {
        code = in.readString();
        name = in.readString();
        url = in.readString();
    }

    public static final Creator<MotorcadeDriverCert> CREATOR = new Creator<MotorcadeDriverCert>() {
        @Override
        public MotorcadeDriverCert createFromParcel(Parcel in) {
            return new MotorcadeDriverCert(in);
        }

        @Override
        public MotorcadeDriverCert[] newArray(int size) {
            return new MotorcadeDriverCert[size];
        }
    };

    public String getCode() {
        return code;
    }

    /**
     * There is no setter for name, so a certificate built in code keeps a null name.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(url);
    }
}
