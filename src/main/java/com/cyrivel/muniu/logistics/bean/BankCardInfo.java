/*
 * Request body that is only written: the setters fill fields that Gson sends under the server keys
 * given by SerializedName, so renaming a Java field does not change the data sent.
 */
package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The card to bind, sent as "bank_card" of ReqBindCard.
 */
public class BankCardInfo {
    @SerializedName("bc_credit_name")
    private String owner;
    @SerializedName("bc_card_code")
    private String cardNo;
    @SerializedName("bc_id_card_no")
    private String IDCardNo;
    @SerializedName("bt_identity")
    private String bankIdentity;

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIDCardNo(String IDCardNo) {
        this.IDCardNo = IDCardNo;
    }

    public void setBankIdentity(String bankIdentity) {
        this.bankIdentity = bankIdentity;
    }
}
