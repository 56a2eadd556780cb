/*
 * Holds the amounts of an order's final payment. Gson fills it from the JSON keys in the
 * SerializedName annotations, and Android passes it between components as a Parcelable. Amounts
 * are stored as integers, and getEndMoneyAmountD turns the final amount into a double by dividing
 * by 100. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * so the two must always change together.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EndMoney implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and it hands the work to the
     * protected Parcel constructor.
     */
    public static final Creator<EndMoney> CREATOR = new Creator<EndMoney>() {
        @Override
        public EndMoney createFromParcel(Parcel in) {
            return new EndMoney(in);
        }

        @Override
        public EndMoney[] newArray(int size) {
            return new EndMoney[size];
        }
    };
    @SerializedName("o_final_bid")
    private int orderMoney;
    @SerializedName("o_pay_bid")
    private int orderPayAmount;
    @SerializedName("o_counter_fee")
    private int matchTruckCost;
    @SerializedName("ioc_uuid")
    private String uuid;
    @SerializedName("pay_first_amount")
    private int firstMoneyAmount;
    @SerializedName("ioc_amount")
    private int endMoneyAmount;

    public EndMoney() {
    }

    /**
     * Reads the five ints and one string in the same order writeToParcel writes them. Parcel's
     * writeString and readString carry a null uuid through unchanged.
     */
    protected EndMoney(Parcel in) {
        orderMoney = in.readInt();
        orderPayAmount = in.readInt();
        matchTruckCost = in.readInt();
        uuid = in.readString();
        firstMoneyAmount = in.readInt();
        endMoneyAmount = in.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderMoney);
        dest.writeInt(orderPayAmount);
        dest.writeInt(matchTruckCost);
        dest.writeString(uuid);
        dest.writeInt(firstMoneyAmount);
        dest.writeInt(endMoneyAmount);
    }

    public int getEndMoneyAmount() {
        return endMoneyAmount;
    }

    /**
     * The division is done in floating point, so the fraction is kept: a stored 12345 gives
     * 123.45.
     */
    public double getEndMoneyAmountD() {
        return endMoneyAmount / 100.0;
    }

    public int getFirstMoneyAmount() {
        return firstMoneyAmount;
    }

    public int getMatchTruckCost() {
        return matchTruckCost;
    }

    public int getOrderMoney() {
        return orderMoney;
    }

    public int getOrderPayAmount() {
        return orderPayAmount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setEndMoneyAmount(int endMoneyAmount) {
        this.endMoneyAmount = endMoneyAmount;
    }

    public void setFirstMoneyAmount(int firstMoneyAmount) {
        this.firstMoneyAmount = firstMoneyAmount;
    }

    public void setMatchTruckCost(int matchTruckCost) {
        this.matchTruckCost = matchTruckCost;
    }

    public void setOrderMoney(int orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderPayAmount(int orderPayAmount) {
        this.orderPayAmount = orderPayAmount;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
