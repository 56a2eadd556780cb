/*
 * Represents one selectable gas card recharge ratio, shown through ChoiceItem, whose toItemString
 * supplies the item's text. Gson fills the display content, an int value, an int default marker, a
 * tip, and three flags that say which fees to show. The class provides its own CREATOR and
 * overrides writeToParcel, and the Parcel constructor reads the fields back in the same order they
 * are written.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrivel.muniu.logistics.dialog2.ChoiceItem;
import com.google.gson.annotations.SerializedName;

public class GasCardRechargePercent extends ChoiceItem {

    /**
     * Declared as Parcelable.Creator with GasCardRechargePercent as the type, so Android rebuilds
     * this subclass rather than a plain ChoiceItem.
     */
    public static final Parcelable.Creator<GasCardRechargePercent> CREATOR = new Parcelable.Creator<GasCardRechargePercent>() {
        @Override
        public GasCardRechargePercent createFromParcel(Parcel in) {
            return new GasCardRechargePercent(in);
        }

        @Override
        public GasCardRechargePercent[] newArray(int size) {
            return new GasCardRechargePercent[size];
        }
    };
    @SerializedName("gcsr_content")
    private String content;
    @SerializedName("gcsr_value")
    private int value;
    /**
     * The default marker is an int, not a boolean. isDefault() counts only the value 1 as default,
     * so 0, 2 or any other value means not default.
     */
    @SerializedName("lgcsr_is_default")
    private int isDefault;
    @SerializedName("text_tips")
    private String tip;
    /**
     * Each of the three show flags decides on its own whether one kind of fee is displayed; they
     * come from separate JSON keys.
     */
    @SerializedName("show_gas_card_fee")
    private boolean isShowGasCardFee;
    @SerializedName("show_bank_card_fee")
    private boolean isShowBankCardFee;
    @SerializedName("show_counter_fee")
    private boolean isShowAllotTruckFee;

    public GasCardRechargePercent() {
    }

    /**
     * The order of these reads must match writeToParcel exactly: two strings and two ints, then
     * three flag bytes where any non-zero byte means true.
     */
    protected GasCardRechargePercent(Parcel in) {
        content = in.readString();
        value = in.readInt();
        isDefault = in.readInt();
        tip = in.readString();
        isShowGasCardFee = in.readByte() != 0;
        isShowBankCardFee = in.readByte() != 0;
        isShowAllotTruckFee = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(value);
        dest.writeInt(isDefault);
        dest.writeString(tip);
        dest.writeByte((byte) (isShowGasCardFee ? 1 : 0));
        dest.writeByte((byte) (isShowBankCardFee ? 1 : 0));
        dest.writeByte((byte) (isShowAllotTruckFee ? 1 : 0));
    }

    /**
     * Returns "" for a null content; getTip does the same.
     */
    public String getContent() {
        if (content == null)
            return "";
        return content;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getTip() {
        if (tip == null)
            return "";
        return tip;
    }

    public int getValue() {
        return value;
    }

    /**
     * For example, 1 gives true and 2 gives false, even though both are non-zero.
     */
    public boolean isDefault() {
        return isDefault == 1;
    }

    public boolean isShowAllotTruckFee() {
        return isShowAllotTruckFee;
    }

    public boolean isShowBankCardFee() {
        return isShowBankCardFee;
    }

    public boolean isShowGasCardFee() {
        return isShowGasCardFee;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setShowAllotTruckFee(boolean showAllotTruckFee) {
        isShowAllotTruckFee = showAllotTruckFee;
    }

    public void setShowBankCardFee(boolean showBankCardFee) {
        isShowBankCardFee = showBankCardFee;
    }

    public void setShowGasCardFee(boolean showGasCardFee) {
        isShowGasCardFee = showGasCardFee;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * The item's text is the tip, not content, and a null tip gives "".
     */
    @Override
    public String toItemString() {
        return tip == null ? "" : tip;
    }
}
