/*
 * Builds a request around a type string sent as bid_type, which starts as TYPE_ORDER and can be
 * switched to either of the other TYPE_ constants. An optional amount, share rate and two site ids
 * are sent alongside it. Every field is boxed, so any field left null is dropped under Gson's
 * default settings.
 */
package com.cyrivel.muniu.logistics.bean.request;

import android.text.TextUtils;

import com.cyrivel.muniu.logistics.util.MoneyUtils;
import com.google.gson.annotations.SerializedName;

public class ReqOrderDetailMoney {
    public static final String TYPE_BANK_CARD = "bank_card_fee";
    public static final String TYPE_GAS_CARD = "gas_card_fee";
    public static final String TYPE_ORDER = "order_bid";
    @SerializedName("bid")
    private Integer amount;
    @SerializedName("oc_start_id")
    private Long loadSiteId;
    @SerializedName("o_gas_card_share_rate")
    private Integer percent;
    @SerializedName("bid_type")
    private String type;
    @SerializedName("oc_desti_id")
    private Long unloadSiteId;

    /**
     * percent may be null, in which case o_gas_card_share_rate is left out of the JSON.
     */
    public ReqOrderDetailMoney(Integer percent) {
        this.percent = percent;
        this.type = TYPE_ORDER;
    }

    public Integer getAmount() {
        return amount;
    }

    public Long getLoadSiteId() {
        return loadSiteId;
    }

    public Integer getPercent() {
        return percent;
    }

    public String getType() {
        return type;
    }

    public Long getUnloadSiteId() {
        return unloadSiteId;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty and then clears amount to null, so the
     * bid key is dropped. Any other text is parsed, scaled by 100 and rounded, e.g. "8.5" gives
     * 850.
     */
    public void setAmount(String money) {
        if (!TextUtils.isEmpty(money)) {
            this.amount = (int) Math.round(MoneyUtils.parseDouble(money, 0.0) * 100);
        } else {
            this.amount = null;
        }
    }

    public void setLoadSiteId(Long loadSiteId) {
        this.loadSiteId = loadSiteId;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnloadSiteId(Long unloadSiteId) {
        this.unloadSiteId = unloadSiteId;
    }
}
