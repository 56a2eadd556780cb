package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An uploaded fleet truck certificate; url holds the uploaded picture's md5 or path.
 */
public class MotorcadeTruckCert implements Parcelable {
    private String code;
    private String name;
    private String url;

    public MotorcadeTruckCert() {
    }

    protected MotorcadeTruckCert(Parcel in) {
        code = in.readString();
        name = in.readString();
        url = in.readString();
    }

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

    public String getCode() {
        return code;
    }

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
