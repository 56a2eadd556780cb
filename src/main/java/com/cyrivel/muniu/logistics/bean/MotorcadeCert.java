/*
 * Represents one certificate image slot and can be passed between components as a Parcelable. It
 * is built either from a general certificate, which supplies only a default image, or from a
 * driver or truck certificate, which supplies an uploaded url; getImageUrl chooses between these
 * two. None of the three conversion constructors sets type, so it stays 0 until setType is called
 * or a parcel supplies it.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrivel.muniu.logistics.api.ConfigManager;

public class MotorcadeCert implements Parcelable {

    public static final int TYPE_MOTORCADE_DRIVER = 1;

    public static final int TYPE_MOTORCADE_TRUCK = 2;

    private String code;

    private String name;

    private String url;

    private String defaultUrl;

    private int type;

    /**
     * Reads in the same order that writeToParcel writes, so both must change together.
     */
    protected MotorcadeCert(Parcel in) {
        code = in.readString();
        name = in.readString();
        url = in.readString();
        defaultUrl = in.readString();
        type = in.readInt();
    }

    /**
     * A null certificate leaves every field null. Only defaultUrl is filled here, so
     * isImageUploaded is false for the result.
     */
    public MotorcadeCert(Certificate certificate) {
        if (certificate != null) {
            this.code = certificate.getCode();
            this.name = certificate.getName();
            this.defaultUrl = certificate.getDefaultImage();
        }
    }

    /**
     * Copies url but no default image, so getImageUrl has nothing to fall back on for this object
     * when url is empty.
     */
    public MotorcadeCert(MotorcadeDriverCert motorcadeDriverCert) {
        if (motorcadeDriverCert != null) {
            this.code = motorcadeDriverCert.getCode();
            this.name = motorcadeDriverCert.getName();
            this.url = motorcadeDriverCert.getUrl();
        }
    }

    public MotorcadeCert(MotorcadeTruckCert motorcadeTruckCert) {
        if (motorcadeTruckCert != null) {
            this.code = motorcadeTruckCert.getCode();
            this.name = motorcadeTruckCert.getName();
            this.url = motorcadeTruckCert.getUrl();
        }
    }

    public String getCode() {
        return code;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    /**
     * Uses the uploaded url, or defaultUrl when url is null or empty, and passes the chosen value
     * to ConfigManager.toAbsoluteUrl.
     */
    public String getImageUrl() {
        String url = !TextUtils.isEmpty(this.url) ? this.url : defaultUrl;
        return ConfigManager.toAbsoluteUrl(url);
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isImageUploaded() {
        return !TextUtils.isEmpty(url);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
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
        dest.writeString(defaultUrl);
        dest.writeInt(type);
    }

    public static final Creator<MotorcadeCert> CREATOR = new Creator<MotorcadeCert>() {
        @Override
        public MotorcadeCert createFromParcel(Parcel in) {
            return new MotorcadeCert(in);
        }

        @Override
        public MotorcadeCert[] newArray(int size) {
            return new MotorcadeCert[size];
        }
    };
}
