/*
 * Config is the app configuration that Gson reads in one piece. It holds the area update time, ad
 * images, cancel reasons, certificate sets, requirements, supported banks, truck lengths and
 * types, goods types and host. Most getters replace null with a new empty object or list.
 * getGoodsTypeList, getTruckLengthList and getTruckTypeList return null unchanged, and
 * getDefaultGoodsType may return null.
 */
package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Config {

    @SerializedName("android_update")
    private Date areaUpdateTime;

    @SerializedName("index_img_list")
    private List<ADImage> adImageList;

    @SerializedName("order_cancel_reason_list")
    private List<CancelOrderReason> cancelOrderReasonList;

    @SerializedName("certificate_type_list")
    private CertificateSet certificateSet;

    @SerializedName("often_comment_list")
    private RequirementSet requirementSet;

    @SerializedName("support_bank_card_list")
    private List<Bank> supportBankList;

    @SerializedName("truck_length_list")
    private List<TruckLength> truckLengthList;

    @SerializedName("truck_type_list")
    private List<TruckType> truckTypeList;

    @SerializedName("goods_type_list")
    private List<GoodsType> goodsTypeList;

    /**
     * Has no SerializedName, so Gson matches it by the field name "host".
     */
    private Host host;

    /**
     * When the field is null, each call returns a new empty list, and anything added to it is not
     * kept in this object.
     */
    public List<ADImage> getAdImageList() {
        return adImageList == null ? new ArrayList<ADImage>() : adImageList;
    }

    /**
     * A null value gives the current moment instead of null.
     */
    public Date getAreaUpdateTime() {
        return areaUpdateTime == null ? new Date() : areaUpdateTime;
    }

    public List<CancelOrderReason> getCancelOrderReasonList() {
        return cancelOrderReasonList == null ? new ArrayList<CancelOrderReason>() : cancelOrderReasonList;
    }

    public CertificateSet getCertificateSet() {
        return certificateSet == null ? new CertificateSet() : certificateSet;
    }

    /**
     * Returns the first GoodsType in list order whose isDefault() is true. It returns null when
     * the list is null or no entry is marked.
     */
    public GoodsType getDefaultGoodsType() {
        if (goodsTypeList != null) {
            for (int i = 0; i < goodsTypeList.size(); i++) {
                if (goodsTypeList.get(i).isDefault()) {
                    return goodsTypeList.get(i);
                }
            }
        }
        return null;
    }

    public List<GoodsType> getGoodsTypeList() {
        return goodsTypeList;
    }

    public Host getHost() {
        return host == null ? new Host() : host;
    }

    public RequirementSet getRequirementSet() {
        return requirementSet == null ? new RequirementSet() : requirementSet;
    }

    public List<Bank> getSupportBankList() {
        return supportBankList == null ? new ArrayList<Bank>() : supportBankList;
    }

    public List<TruckLength> getTruckLengthList() {
        return truckLengthList;
    }

    public List<TruckType> getTruckTypeList() {
        return truckTypeList;
    }

    public void setAdImageList(List<ADImage> adImageList) {
        this.adImageList = adImageList;
    }

    public void setAreaUpdateTime(Date areaUpdateTime) {
        this.areaUpdateTime = areaUpdateTime;
    }

    public void setCancelOrderReasonList(List<CancelOrderReason> cancelOrderReasonList) {
        this.cancelOrderReasonList = cancelOrderReasonList;
    }

    public void setCertificateSet(CertificateSet certificateSet) {
        this.certificateSet = certificateSet;
    }

    public void setGoodsTypeList(List<GoodsType> goodsTypeList) {
        this.goodsTypeList = goodsTypeList;
    }

    public void setHost(Host host) {
        this.host = host;
    }

    public void setRequirementSet(RequirementSet requirementSet) {
        this.requirementSet = requirementSet;
    }

    public void setSupportBankList(List<Bank> supportBankList) {
        this.supportBankList = supportBankList;
    }

    public void setTruckLengthList(List<TruckLength> truckLengthList) {
        this.truckLengthList = truckLengthList;
    }

    public void setTruckTypeList(List<TruckType> truckTypeList) {
        this.truckTypeList = truckTypeList;
    }

}
