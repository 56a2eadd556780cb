/*
 * Holds one company loading or unloading address that Gson fills from the "ag_"-prefixed JSON
 * keys. Android passes it between components as a Parcel. The Parcel constructor reads id, name,
 * province code, city code and address in the same order that writeToParcel writes them.
 * toItemString joins the name and the address into one line of text.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;

import com.cyrivel.muniu.logistics.dialog2.ChoiceItem;
import com.google.gson.annotations.SerializedName;

/**
 * An often used loading or unloading address of the company; the city and province codes match
 * the route ends.
 */
public class HandleProductSite extends ChoiceItem {
    @SerializedName("ag_sid")
    private long id;
    @SerializedName("ag_name")
    private String name;
    @SerializedName("ag_province_code")
    private String provinceCode;
    @SerializedName("ag_city_code")
    private String cityCode;
    @SerializedName("ag_address")
    private String address;

    /**
     * The reads follow writeToParcel exactly: the long first, then the four strings. Reordering
     * either side shifts every later field.
     */
    protected HandleProductSite(Parcel in) {
        id = in.readLong();
        name = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
        address = in.readString();
    }

    public static final Creator<HandleProductSite> CREATOR = new Creator<HandleProductSite>() {
        @Override
        public HandleProductSite createFromParcel(Parcel in) {
            return new HandleProductSite(in);
        }

        @Override
        public HandleProductSite[] newArray(int size) {
            return new HandleProductSite[size];
        }
    };

    /**
     * Holds the "ag_sid" value. It is 0 when the key was absent.
     */
    public long getId() {
        return id;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Null parts become "", so a site with only a name "Depot" gives "Depot " and a site with
     * neither part gives " ".
     */
    @Override
    public String toItemString() {
        return (name == null ? "" : name) + " " + (address == null ? "" : address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(provinceCode);
        dest.writeString(cityCode);
        dest.writeString(address);
    }
}
