/*
 * Models one dedicated freight line (a start city and an end city, each with a name and a code) as
 * a ChoiceItem, so it can be offered in a choice list and passed between Android components. Gson
 * fills the fields from the server keys named in the annotations. The Parcel constructor and
 * writeToParcel copy the same five fields. toItemString builds the label shown for the choice.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrivel.muniu.logistics.dialog2.ChoiceItem;
import com.google.gson.annotations.SerializedName;

/**
 * 专线信息
 */

public class SpecialLine extends ChoiceItem {

    @SerializedName("ml_sid")
    private long id;// 专线 id

    @SerializedName("ml_start_name")
    private String startSite;// 起点城市名

    @SerializedName("ml_desti_name")
    private String endSite;// 终点城市名

    @SerializedName("ml_start_code")
    private String startSiteCode;// 起点城市码

    @SerializedName("ml_desti_code")
    private String endSiteCode;// 终点城市码

    public SpecialLine() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, start name, end name,
     * start code, end code. Changing one side without the other shifts every later value.
     */
    protected SpecialLine(Parcel in) {
        id = in.readLong();
        startSite = in.readString();
        endSite = in.readString();
        startSiteCode = in.readString();
        endSiteCode = in.readString();
    }

    public static final Parcelable.Creator<SpecialLine> CREATOR = new Parcelable.Creator<SpecialLine>() {
        @Override
        public SpecialLine createFromParcel(Parcel in) {
            return new SpecialLine(in);
        }

        @Override
        public SpecialLine[] newArray(int size) {
            return new SpecialLine[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEndSite() {
        return endSite;
    }

    public String getEndSiteCode() {
        return endSiteCode;
    }

    public long getId() {
        return id;
    }

    public String getStartSite() {
        return startSite;
    }

    public String getStartSiteCode() {
        return startSiteCode;
    }

    public void setEndSite(String endSite) {
        this.endSite = endSite;
    }

    public void setEndSiteCode(String endSiteCode) {
        this.endSiteCode = endSiteCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public void setStartSiteCode(String startSiteCode) {
        this.startSiteCode = startSiteCode;
    }

    @Override
    public String toItemString() {
        if (TextUtils.isEmpty(startSite) || TextUtils.isEmpty(endSite)) {
            return "";
        }
        return startSite + '~' + endSite;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(startSite);
        dest.writeString(endSite);
        dest.writeString(startSiteCode);
        dest.writeString(endSiteCode);
    }
}
