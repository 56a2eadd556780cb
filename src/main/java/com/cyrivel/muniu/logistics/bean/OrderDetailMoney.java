/*
 * Holds four order amounts as integers decoded from JSON. Each Str getter turns one amount into
 * text after dividing it by 100.
 */
package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

public class OrderDetailMoney {

    @SerializedName("o_final_bid")
    private int orderMoney;

    @SerializedName("o_counter_fee")
    private int truckMatchMoney;

    @SerializedName("o_bank_card_fee")
    private int bankCardMoney;

    @SerializedName("o_gas_card_fee")
    private int gasCardMoney;

    public int getBankCardMoney() {
        return bankCardMoney;
    }

    /**
     * Integer division drops the remainder before formatting, as in every Str getter here: 12345
     * gives "123" and 99 gives "0". Negative values truncate toward zero, so -150 gives "-1".
     */
    public String getBankCardMoneyStr() {
        return String.valueOf(bankCardMoney / 100);
    }

    public int getGasCardMoney() {
        return gasCardMoney;
    }

    public String getGasCardMoneyStr() {
        return String.valueOf(gasCardMoney / 100);
    }

    public int getOrderMoney() {
        return orderMoney;
    }

    /**
     * With the same truncation, an order amount of 50050 becomes "500".
     */
    public String getOrderMoneyStr() {
        return String.valueOf(orderMoney / 100);
    }

    public int getTruckMatchMoney() {
        return truckMatchMoney;
    }

    public String getTruckMatchMoneyStr() {
        return String.valueOf(truckMatchMoney / 100);
    }

    public void setBankCardMoney(int bankCardMoney) {
        this.bankCardMoney = bankCardMoney;
    }

    public void setGasCardMoney(int gasCardMoney) {
        this.gasCardMoney = gasCardMoney;
    }

    public void setOrderMoney(int orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setTruckMatchMoney(int truckMatchMoney) {
        this.truckMatchMoney = truckMatchMoney;
    }
}
