/*
 * Paged order-list request that sends a filter string under the key status, such as one of the
 * five constants declared here, alongside the fields ReqList provides.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

public class ReqOrderList extends ReqList {
    public static final String ALL = "all";
    public static final String FINISHED = "finish";
    public static final String MOTORCADE = "fleet";
    public static final String PEND_PAY_END_MONEY = "pay_finish";
    public static final String PEND_PAY_FIRST_MONEY = "pay_first";

    @SerializedName("status")
    private String type;

    /**
     * The page goes to ReqList, and type is stored without any check.
     */
    public ReqOrderList(int page, String type) {
        super(page);

        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
