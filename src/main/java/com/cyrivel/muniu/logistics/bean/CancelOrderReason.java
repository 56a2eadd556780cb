/*
 * CancelOrderReason is an order cancellation reason with a code and a text, read by Gson from the
 * iocr_ keys. It is Parcelable in the order code, content, and as a ChoiceItem it is labelled by
 * its content.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrivel.muniu.logistics.dialog2.ChoiceItem;
import com.google.gson.annotations.SerializedName;

public class CancelOrderReason extends ChoiceItem {

    @SerializedName("iocr_code")
    private String code;

    @SerializedName("iocr_content")
    private String content;

    public CancelOrderReason() {
    }

    /**
     * Must read in the same order that writeToParcel writes: code, then content.
     */
    protected CancelOrderReason(Parcel in) {
        code = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(content);
    }

    public static final Parcelable.Creator<CancelOrderReason> CREATOR = new Parcelable.Creator<CancelOrderReason>() {
        @Override
        public CancelOrderReason createFromParcel(Parcel in) {
            return new CancelOrderReason(in);
        }

        @Override
        public CancelOrderReason[] newArray(int size) {
            return new CancelOrderReason[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toItemString() {
        return content == null ? "" : content;
    }

}
