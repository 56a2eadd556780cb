/*
 * Holds one branch record decoded from JSON by Gson through the SerializedName keys, together with
 * its member list, and can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, so adding a field means
 * changing both. The member list and telephone getters replace null with empty values, while name,
 * province and city are returned as stored.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LogisticsBranch implements Parcelable {

    @SerializedName("lc_sid")
    private long id;

    @SerializedName("lc_name")
    private String name;

    @SerializedName("lc_fixed_phone")
    private String telephone;

    @SerializedName("lc_province_name")
    private String province;

    @SerializedName("lc_city_name")
    private String city;

    @SerializedName("user_list")
    private List<CompanyMember> memberList;

    public LogisticsBranch() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value into the wrong field. A null member list written by writeTypedList comes back as
     * null here.
     */
    protected LogisticsBranch(Parcel in) {
        id = in.readLong();
        name = in.readString();
        telephone = in.readString();
        province = in.readString();
        city = in.readString();
        memberList = in.createTypedArrayList(CompanyMember.CREATOR);
    }

    public String getCity() {
        return city;
    }

    /**
     * Joins name and telephone with no separator and skips each one that is null or empty: name
     * "A" and telephone "123" give "A123", and both missing give an empty string.
     */
    public String getCompanyDesc() {
        StringBuffer stringBuffer = new StringBuffer("");
        if (!TextUtils.isEmpty(name)) {
            stringBuffer.append(name);
        }
        if (!TextUtils.isEmpty(telephone)) {
            stringBuffer.append(telephone);
        }
        return stringBuffer.toString();
    }

    public long getId() {
        return id;
    }

    public List<CompanyMember> getMemberList() {
        // When the field is null, each call returns a new empty list, so items added to it are not
        // kept in this object.
        return memberList == null ? new ArrayList<>() : memberList;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMemberList(List<CompanyMember> memberList) {
        this.memberList = memberList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(telephone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeTypedList(memberList);
    }

    public static final Creator<LogisticsBranch> CREATOR = new Creator<LogisticsBranch>() {
        @Override
        public LogisticsBranch createFromParcel(Parcel in) {
            return new LogisticsBranch(in);
        }

        @Override
        public LogisticsBranch[] newArray(int size) {
            return new LogisticsBranch[size];
        }
    };
}
