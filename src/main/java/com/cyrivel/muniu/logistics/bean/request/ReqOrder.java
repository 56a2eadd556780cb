package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Names an order by "o_sid"; a cancellation also sends its reason code.
 */
public class ReqOrder {
    @SerializedName("o_sid")
    private long orderId;
    @SerializedName("iocr_code")
    private String cancelReasonCode;

    public ReqOrder(long orderId) {
        this.orderId = orderId;
    }

    public void setCancelReasonCode(String cancelReasonCode) {
        this.cancelReasonCode = cancelReasonCode;
    }
}
