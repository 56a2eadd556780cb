/*
 * CompanyMember holds a company member's id, account and name, read by Gson from the u_ keys. It
 * is Parcelable in the order id, account, name, and its string getters turn null into an empty
 * string.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyMember implements Parcelable {
    @SerializedName("u_sid")
    private long id;

    @SerializedName("u_account")
    private String account;

    @SerializedName("u_name")
    private String name;

    public CompanyMember() {
    }

    /**
     * Must read in the same order that writeToParcel writes: id, account, name.
     */
    protected CompanyMember(Parcel in) {
        id = in.readLong();
        account = in.readString();
        name = in.readString();
    }

    public static final Creator<CompanyMember> CREATOR = new Creator<CompanyMember>() {
        @Override
        public CompanyMember createFromParcel(Parcel in) {
            return new CompanyMember(in);
        }

        @Override
        public CompanyMember[] newArray(int size) {
            return new CompanyMember[size];
        }
    };

    public String getAccount() {
        return account == null ? "" : account;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(account);
        dest.writeString(name);
    }

}
