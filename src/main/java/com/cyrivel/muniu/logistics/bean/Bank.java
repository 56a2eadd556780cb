/*
 * Bank holds a bank's identity and two name values that Gson reads from the bt_ and bb_ keys. It
 * can be passed between Android components as a Parcelable, and as a ChoiceItem it shows its name
 * in a choice list. The Parcel constructor and writeToParcel both use the order identity, name,
 * name2.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrivel.muniu.logistics.dialog2.ChoiceItem;
import com.google.gson.annotations.SerializedName;

public class Bank extends ChoiceItem {

    @SerializedName("bt_identity")
    private String identity;        // 银行标识

    @SerializedName("bt_name")
    private String name;            // 银行名称

    /**
     * Filled from a different key than name. getName2 also turns null into an empty string.
     */
    @SerializedName("bb_bank_name")
    private String name2;           // 银行名称

    public Bank() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one order without the other would
     * put values into the wrong fields.
     */
    protected Bank(Parcel in) {
        identity = in.readString();
        name = in.readString();
        name2 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identity);
        dest.writeString(name);
        dest.writeString(name2);
    }

    public static final Parcelable.Creator<Bank> CREATOR = new Parcelable.Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel in) {
            return new Bank(in);
        }

        @Override
        public Bank[] newArray(int size) {
            return new Bank[size];
        }
    };

    public String getIdentity() {
        return identity;
    }

    /**
     * Turns null into an empty string, so callers and toItemString never receive null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getName2() {
        return name2 == null ? "" : name2;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    @Override
    public String toItemString() {
        return getName();
    }

}
