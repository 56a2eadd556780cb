/*
 * Carries an order's amounts and its first-payment figures. Gson fills it from the SerializedName
 * keys, and Android moves it between components as a Parcelable. Every amount is an integer in
 * hundredths. Each D getter divides it by 100.0 to give a double, and each Str getter passes the
 * same quotient to MoneyUtils.format. The lock flag crosses the Parcel as a single byte, and the
 * Parcel constructor must read the fields in the same order writeToParcel writes them.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrivel.muniu.logistics.util.MoneyUtils;
import com.google.gson.annotations.SerializedName;

public class FirstMoney implements Parcelable {

    public static final Creator<FirstMoney> CREATOR = new Creator<FirstMoney>() {
        @Override
        public FirstMoney createFromParcel(Parcel in) {
            return new FirstMoney(in);
        }

        @Override
        public FirstMoney[] newArray(int size) {
            return new FirstMoney[size];
        }
    };
    @SerializedName("o_final_bid")
    private int orderMoney;
    @SerializedName("o_pay_bid")
    private int orderPayMoney;
    @SerializedName("o_counter_fee")
    private int matchTruckCost;
    @SerializedName("ioc_uuid")
    private String payUuid;
    /**
     * Gson maps the JSON key ioc_amount_lock straight to this boolean, and isFirstMoneyLock
     * exposes it.
     */
    @SerializedName("ioc_amount_lock")
    private boolean isFirstMoneyLock;
    /**
     * firstMoney and payFirstMoney come from two separate keys, first_pay_fee and
     * final_first_pay_fee. Each has its own int, D and Str getters, so callers pick which figure
     * to show.
     */
    @SerializedName("first_pay_fee")
    private int firstMoney;
    @SerializedName("final_first_pay_fee")
    private int payFirstMoney;

    public FirstMoney() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a change to either side must be
     * mirrored in the other.
     */
    protected FirstMoney(Parcel in) {
        orderMoney = in.readInt();
        orderPayMoney = in.readInt();
        matchTruckCost = in.readInt();
        payUuid = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written for the flag in
        // writeToParcel.
        isFirstMoneyLock = in.readByte() != 0;
        firstMoney = in.readInt();
        payFirstMoney = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderMoney);
        dest.writeInt(orderPayMoney);
        dest.writeInt(matchTruckCost);
        dest.writeString(payUuid);
        dest.writeByte((byte) (isFirstMoneyLock ? 1 : 0));
        dest.writeInt(firstMoney);
        dest.writeInt(payFirstMoney);
    }

    public int getFirstMoney() {
        return firstMoney;
    }

    public double getFirstMoneyD() {
        return firstMoney / 100.0;
    }

    public String getFirstMoneyStr() {
        // A stored 5000 becomes 50.0 before formatting; the final text depends on
        // MoneyUtils.format.
        return MoneyUtils.format(firstMoney / 100.0);
    }

    public int getMatchTruckCost() {
        return matchTruckCost;
    }

    public double getMatchTruckCostD() {
        return matchTruckCost / 100.0;
    }

    public String getMatchTruckCostStr() {
        // Uses the same hundredths-to-units division as the other Str getters, so the amounts
        // shown on screen stay consistent with one another.
        return MoneyUtils.format(matchTruckCost / 100.0);
    }

    public int getOrderMoney() {
        return orderMoney;
    }

    public String getOrderMoneyStr() {
        return MoneyUtils.format(orderMoney / 100.0);
    }

    public int getOrderPayMoney() {
        return orderPayMoney;
    }

    public String getOrderPayMoneyStr() {
        return MoneyUtils.format(orderPayMoney / 100.0);
    }

    public int getPayFirstMoney() {
        return payFirstMoney;
    }

    public double getPayFirstMoneyD() {
        return payFirstMoney / 100.0;
    }

    public String getPayFirstMoneyStr() {
        return MoneyUtils.format(payFirstMoney / 100.0);
    }

    public String getPayUuid() {
        return payUuid;
    }

    public boolean isFirstMoneyLock() {
        return isFirstMoneyLock;
    }

    public void setFirstMoney(int firstMoney) {
        this.firstMoney = firstMoney;
    }

    public void setFirstMoneyLock(boolean firstMoneyLock) {
        isFirstMoneyLock = firstMoneyLock;
    }

    public void setMatchTruckCost(int matchTruckCost) {
        this.matchTruckCost = matchTruckCost;
    }

    public void setOrderMoney(int orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderPayMoney(int orderPayMoney) {
        this.orderPayMoney = orderPayMoney;
    }

    public void setPayFirstMoney(int payFirstMoney) {
        this.payFirstMoney = payFirstMoney;
    }

    public void setPayUuid(String payUuid) {
        this.payUuid = payUuid;
    }
}
