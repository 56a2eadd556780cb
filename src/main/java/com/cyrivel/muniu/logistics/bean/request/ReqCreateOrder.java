/*
 * Collects the fields of a new order and lets Gson write each under the key in its
 * @SerializedName; memo has no annotation and goes out under its own name. The caller builds it
 * with an order type, then fills fields through the setters. Primitive ids and numbers left unset
 * go out as 0 or false, while boxed and object fields left null are dropped under Gson's default
 * settings. Money is held as an integer count of hundredths, either set directly or parsed from
 * text by setAmount(String).
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.cyrivel.muniu.logistics.util.MoneyUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReqCreateOrder {
    /**
     * Candidate values for the type passed to the constructor and sent as o_type.
     */
    public static final int TYPE_DRIVER = 1;
    public static final int TYPE_MOTORCADE = 2;

    /**
     * Amount in hundredths of the unit the caller types, e.g. 1234 for "12.34".
     */
    @SerializedName("o_final_bid")
    private int amount;
    @SerializedName("bc_sid")
    private long bankCardId;
    @SerializedName("consignee_uid")
    private long consigneeId;
    @SerializedName("shipper_uid")
    private long consignorId;
    @SerializedName("o_real_departure_time")
    private Date departTruckTime;
    @SerializedName("u_sid")
    private long driverId;
    @SerializedName("gc_sid")
    private long gasCardId;
    /**
     * Sent as o_gas_card_share_rate; because it is an int, an unset value goes out as 0.
     */
    @SerializedName("o_gas_card_share_rate")
    private int gasCardRechargePercent;
    @SerializedName("o_goods_name")
    private String goodsName;
    /**
     * Boxed, so a null value is left out of the JSON; the key it is sent under is
     * o_goods_gross_weight.
     */
    @SerializedName("o_goods_gross_weight")
    private Integer goodsNetWeight;
    @SerializedName("o_goods_type_code")
    private String goodsTypeCode;
    /**
     * Stored exactly as given; getGoodsVolume reports it divided by 1000.
     */
    @SerializedName("o_goods_size")
    private Integer goodsVolume;
    @SerializedName("o_loading_time")
    private Date loadProductTime;
    @SerializedName("oc_start_id")
    private long loadSiteId;
    private String memo;
    @SerializedName("f_sid")
    private long motorcadeId;
    @SerializedName("oc_need_receipt")
    private boolean isNeedReceipt;
    @SerializedName("o_original_document_no")
    private String originalNo;
    @SerializedName("o_back_plate")
    private String plateNumber;
    @SerializedName("o_memo")
    private String requirement;
    @SerializedName("o_main_line_id")
    private long specialLineId;
    /**
     * The constructor starts this at -1 rather than the int default of 0.
     */
    @SerializedName("o_time_limit")
    private int timeLimit;
    @SerializedName("t_sid")
    private long truckId;
    @SerializedName("o_type")
    private int type;
    @SerializedName("oc_desti_id")
    private long unloadSiteId;

    /**
     * Fills timeLimit and three string fields with defaults. Because Gson drops null fields by
     * default, this keeps the keys o_back_plate, memo and o_memo in the JSON as empty strings even
     * when the caller never sets them.
     */
    public ReqCreateOrder(int type) {
        this.type = type;

        timeLimit = -1;
        plateNumber = "";
        memo = "";
        requirement = "";
    }

    public int getAmount() {
        return amount;
    }

    public long getBankCardId() {
        return bankCardId;
    }

    public long getConsigneeId() {
        return consigneeId;
    }

    public long getConsignorId() {
        return consignorId;
    }

    public Date getDepartTruckTime() {
        return departTruckTime;
    }

    public long getDriverId() {
        return driverId;
    }

    public long getGasCardId() {
        return gasCardId;
    }

    public int getGasCardRechargePercent() {
        return gasCardRechargePercent;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Integer getGoodsNetWeight() {
        return goodsNetWeight;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    /**
     * Integer division by 1000 truncates before the result is turned into text, e.g. a stored 2500
     * gives "2" and 999 gives "0". goodsVolume must be set first, since unboxing null throws
     * NullPointerException.
     */
    public String getGoodsVolume() {
        return String.valueOf(goodsVolume / 1000);
    }

    public Date getLoadProductTime() {
        return loadProductTime;
    }

    public long getLoadSiteId() {
        return loadSiteId;
    }

    public String getMemo() {
        return memo;
    }

    public long getMotorcadeId() {
        return motorcadeId;
    }

    public String getOriginalNo() {
        return originalNo;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getRequirement() {
        return requirement;
    }

    public long getSpecialLineId() {
        return specialLineId;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public long getTruckId() {
        return truckId;
    }

    public int getType() {
        return type;
    }

    public long getUnloadSiteId() {
        return unloadSiteId;
    }

    public boolean isNeedReceipt() {
        return isNeedReceipt;
    }

    /**
     * Expects the amount already in hundredths; setAmount(String) is the variant for text input.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Parses the text with MoneyUtils.parseDouble, passing 0.0 as its second argument, then
     * multiplies by 100 and rounds to the nearest whole number, e.g. "12.34" gives 1234. The long
     * from Math.round is then cast to int, which keeps only its low 32 bits for values beyond int
     * range.
     */
    public void setAmount(String money) {
        this.amount = (int) Math.round(MoneyUtils.parseDouble(money, 0.0) * 100);
    }

    public void setBankCardId(long bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setConsigneeId(long consigneeId) {
        this.consigneeId = consigneeId;
    }

    public void setConsignorId(long consignorId) {
        this.consignorId = consignorId;
    }

    public void setDepartTruckTime(Date departTruckTime) {
        this.departTruckTime = departTruckTime;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setGasCardId(long gasCardId) {
        this.gasCardId = gasCardId;
    }

    public void setGasCardRechargePercent(int gasCardRechargePercent) {
        this.gasCardRechargePercent = gasCardRechargePercent;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNetWeight(Integer goodsNetWeight) {
        this.goodsNetWeight = goodsNetWeight;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public void setGoodsVolume(Integer goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    public void setLoadProductTime(Date loadProductTime) {
        this.loadProductTime = loadProductTime;
    }

    public void setLoadSiteId(long loadSiteId) {
        this.loadSiteId = loadSiteId;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMotorcadeId(long motorcadeId) {
        this.motorcadeId = motorcadeId;
    }

    public void setNeedReceipt(boolean isNeedReceipt) {
        this.isNeedReceipt = isNeedReceipt;
    }

    public void setOriginalNo(String originalNo) {
        this.originalNo = originalNo;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setSpecialLineId(long specialLineId) {
        this.specialLineId = specialLineId;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setTruckId(long truckId) {
        this.truckId = truckId;
    }

    /**
     * Overwrites the type chosen at construction.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUnloadSiteId(long unloadSiteId) {
        this.unloadSiteId = unloadSiteId;
    }
}
