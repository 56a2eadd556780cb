/*
 * Holds one goods type entry that Gson fills from JSON and that Android passes between components
 * as a Parcel. The Parcel constructor reads code, name and isDefault in the same order that
 * writeToParcel writes them.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;

import com.cyrivel.muniu.logistics.dialog2.ChoiceItem;
import com.google.gson.annotations.SerializedName;

/**
 * A goods type of the config; "is_default" 1 marks the preselected one.
 */
public class GoodsType extends ChoiceItem {
    private String code;
    private String name;
    @SerializedName("is_default")
    private int isDefault;

    /**
     * The read order must match writeToParcel. If one field moves, every value after it lands in
     * the wrong field.
     */
    protected GoodsType(Parcel in) {
        code = in.readString();
        name = in.readString();
        isDefault = in.readInt();
    }

    public static final Creator<GoodsType> CREATOR = new Creator<GoodsType>() {
        @Override
        public GoodsType createFromParcel(Parcel in) {
            return new GoodsType(in);
        }

        @Override
        public GoodsType[] newArray(int size) {
            return new GoodsType[size];
        }
    };

    public String getCode() {
        return code;
    }

    /**
     * A missing name gives "", so toItemString never returns null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Only the value 1 counts as default. 0 and any other number mean not preselected.
     */
    public boolean isDefault() {
        return isDefault == 1;
    }

    @Override
    public String toItemString() {
        return getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeInt(isDefault);
    }
}
