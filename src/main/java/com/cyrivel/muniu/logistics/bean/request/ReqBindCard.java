/*
 * Request body for binding a bank card: the card details go out nested under bank_card and the
 * fleet id under f_sid.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.cyrivel.muniu.logistics.bean.BankCardInfo;
import com.google.gson.annotations.SerializedName;

public class ReqBindCard {
    @SerializedName("bank_card")
    private BankCardInfo cardInfo;
    /**
     * Stays 0 until setMotorcadeId is called, and Gson still sends that 0 because the field is
     * primitive.
     */
    @SerializedName("f_sid")
    private long motorcadeId;

    public BankCardInfo getCardInfo() {
        return cardInfo;
    }

    public long getMotorcadeId() {
        return motorcadeId;
    }

    public void setCardInfo(BankCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setMotorcadeId(long motorcadeId) {
        this.motorcadeId = motorcadeId;
    }
}
