/*
 * Holds a city-table row: name, code, parent code and name spelling. It passes between screens as
 * a Parcelable and sorts and groups by its spelling.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A province or city of the city table. Areas sort by the spelling of their names.
 */
public class Area implements Parcelable, Comparable<Area> {
    private String name;
    private String code;
    private String parentCode;
    private String nameSpell;

    public Area() {
    }

    /**
     * Reads in the same order writeToParcel writes. Changing one order without the other mixes up
     * the fields.
     */
    protected Area(Parcel in) {
        name = in.readString();
        code = in.readString();
        parentCode = in.readString();
        nameSpell = in.readString();
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getNameSpell() {
        return nameSpell;
    }

    public void setNameSpell(String nameSpell) {
        this.nameSpell = nameSpell;
    }

    /**
     * Upper-case first letter of the spelling, '#' when there is none.
     */
    public char getFirstLetter() {
        // For example, "beijing" gives 'B', while a null or empty spelling gives '#'.
        return TextUtils.isEmpty(nameSpell) ? '#' : Character.toUpperCase(nameSpell.charAt(0));
    }

    @Override
    public int compareTo(Area other) {
        // String.valueOf turns a null spelling into the text "null", so such areas sort at that
        // spot instead of throwing. Letter case is ignored, so "Beijing" and "beijing" compare
        // equal.
        return String.valueOf(nameSpell).compareToIgnoreCase(String.valueOf(other.nameSpell));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor.
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(parentCode);
        dest.writeString(nameSpell);
    }
}
