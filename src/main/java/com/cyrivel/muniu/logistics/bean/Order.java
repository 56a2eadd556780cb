/*
 * Holds one order as Gson builds it from JSON keys named in the SerializedName annotations, and
 * carries it between Android components as a Parcelable. Raw values stay in private fields. The
 * display helpers turn them into text: integer money fields are divided by 100.0 and passed to
 * MoneyUtils, dates go through DateFormatUtils, and many text getters return an empty string for
 * null. Server flags decide which actions apply to the order. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR rebuilds an instance from
 * a Parcel.
 */
package com.cyrivel.muniu.logistics.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.util.MoneyUtils;
import com.cyrivel.muniu.logistics.util.DateFormatUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Order implements Parcelable {
	/**
	 * The three values mode is compared against in isDriverMode, isMotorcadeMode and
	 * isContractOrder. Any other mode value makes all three checks return false.
	 */
	public static final int MODE_DRIVER = 1; // 司机
	public static final int MODE_MOTORCADE = 2; // 车队
	public static final int MODE_CONTRACT = 3; // 合同

    /**
     * Numeric key of the order. It is read back by getId and written first to the Parcel, so the
     * Parcel constructor must also read it first.
     */
    @SerializedName("o_sid")
    private long id;
    @SerializedName("o_uuid")
    private String uuid;
    /**
     * The order type, mapped from o_type. Compare it to the MODE_* constants rather than to bare
     * numbers.
     */
    @SerializedName("o_type")
    private int mode;

    @SerializedName("f_name")
    private String motorcadeName;
    @SerializedName("o_ml_start_name")
    private String startSite;
    @SerializedName("o_ml_desti_name")
    private String endSite;
    @SerializedName("o_driver_name")
    private String driverName;
    @SerializedName("o_driver_phone")
    private String driverPhone;
    @SerializedName("o_front_plate")
    private String frontPlateNumber;
    @SerializedName("o_status_name")
    private String statusName;
    /**
     * Money held as an integer count of hundredths. getAmountStr divides by 100.0 before
     * formatting, so 12345 is passed to MoneyUtils as 123.45.
     */
    @SerializedName("o_final_bid")
    private int amount;

    /**
     * The eight show_* flags from here down to isCanCancel each mark one action the server allows
     * on this order. isNoHandleButton is true only when every one of them is false.
     */
    @SerializedName("show_edit")
    private boolean isCanEdit;
    @SerializedName("show_pay_first")
    private boolean shouldPayFirstMoney;
    @SerializedName("show_pay_finish")
    private boolean shouldPayEndMoney;
    @SerializedName("show_truck_start")
    private boolean isTruckDepart;
    @SerializedName("show_goods_send")
    private boolean isProductDelivered;
    @SerializedName("show_goods_arrive")
    private boolean isProductArrived;
    @SerializedName("show_finish")
    private boolean isCanFinish;
    @SerializedName("show_cancel")
    private boolean isCanCancel;

    /**
     * The driver, truck and motorcade ids have setters, so a caller can change them after parsing.
     * writeToParcel writes the current values.
     */
    @SerializedName("u_sid")
    private long driverId;
    @SerializedName("t_sid")
    private long truckId;
    @SerializedName("o_back_plate")
    private String behindPlateNumber;
    @SerializedName("f_sid")
    private long motorcadeId;
    @SerializedName("f_u_account")
    private String captainPhone;
    @SerializedName("f_u_name")
    private String captainName;

    /**
     * payAmount, gasCardMoney and bankCardMoney use the same hundredths scale as amount wherever
     * the code formats them. The bank and gas card values get Str and CNY helpers; payAmount is
     * only returned raw.
     */
    @SerializedName("o_pay_bid")
    private int payAmount;
    @SerializedName("o_gas_card_fee")
    private int gasCardMoney; // 加油卡金额
    @SerializedName("o_bank_card_fee")
    private int bankCardMoney; // 银行卡金额
    /**
     * A plain int with no conversion in this class. It is returned and parcelled as-is.
     */
    @SerializedName("o_gas_card_share_rate")
    private int gasCardRechargePercent;

    /**
     * Any of these dates can be null, for example when the JSON omits the key. The *Str getters
     * pass null straight to DateFormatUtils.
     */
    @SerializedName("create_time")
    private Date createTime;
    @SerializedName("o_loading_time")
    private Date loadProductTime;
    @SerializedName("o_real_departure_time")
    private Date departTruckTime;
    @SerializedName("o_deal_time")
    private Date makeTime; // 成交时间
    @SerializedName("o_arrive_time")
    private Date arriveTime;

    @SerializedName("o_goods_type_name")
    private String goodsType;
    @SerializedName("o_goods_name")
    private String goodsName;
    @SerializedName("o_goods_gross_weight")
    private int goodsWeight;
    @SerializedName("o_memo")
    private String requirement;
    /**
     * An integer flag, not a boolean. getRequirementDesc treats exactly 1 as receipt needed and
     * any other value, including 0 or 2, as no receipt.
     */
    @SerializedName("oc_need_receipt")
    private int isNeedReceipt;
    /**
     * Has no SerializedName, so Gson matches it to a JSON key spelled exactly memo. getMemo shows
     * 无 when it is null or empty.
     */
    private String memo;

    @SerializedName("o_bank_card_id")
    private long bankCardId;
    @SerializedName("o_bank_card_identity")
    private String bankCardIdentity;
    @SerializedName("o_bank_card_name")
    private String bankName;
    @SerializedName("o_bank_card_credit_name")
    private String bankCardOwner;
    @SerializedName("o_bank_card_kaihuhang")
    private String bankBranchName;
    @SerializedName("o_bank_card_no")
    private String bankCardNumber;
    /**
     * The capitalised field name is used as it stands by its getter, its setter and both Parcel
     * methods.
     */
    @SerializedName("o_bank_card_province_city")
    private String AreaBankCardBelong;
    @SerializedName("o_gas_card_id")
    private long gasCardId;
    @SerializedName("o_gas_card_no")
    private String gasCardNumber;

    @SerializedName("ag_start_name")
    private String loadProductSite;
    @SerializedName("ag_desti_name")
    private String unloadProductSite;
    @SerializedName("shipper_uid")
    private long consignorId;
    @SerializedName("shipper_name")
    private String consignorName;
    @SerializedName("shipper_phone")
    private String consignorMobile;
    @SerializedName("shipper_fixed_phone")
    private String consignorTelephone;
    /**
     * A String here, while consignorId is a long. Keep the types straight when comparing the two
     * parties' ids.
     */
    @SerializedName("consignee_uid")
    private String consigneeId;
    @SerializedName("consignee_name")
    private String consigneeName;
    @SerializedName("consignee_phone")
    private String  consigneeMobile;
    @SerializedName("consignee_fixed_phone")
    private String consigneeTelephone;
    
    /**
     * Lists of Contacts for the loading and unloading addresses. The getters return the stored
     * list itself, which can be null if the key is missing.
     */
    @SerializedName("start_address_list")
    private List<Contacts> loadGoodsSites;
    @SerializedName("desti_address_list")
    private List<Contacts> unloadGoodsSites;

    /**
     * These edit_* flags say which linked items (truck, bank card, gas card) may be chosen again.
     * They are not part of isNoHandleButton.
     */
    @SerializedName("edit_truck")
    private boolean isCanChooseTruck;
    @SerializedName("edit_bank_card")
    private boolean isCanChooseBankCard;
    @SerializedName("edit_gas_card")
    private boolean isCanChooseGasCard;
    
    @SerializedName("show_counter_fee")
    private boolean isShowAllotTruckFee;
    @SerializedName("o_assign_truck_type_name")
    private String allotTruckType; // 配车
    /**
     * Same hundredths scale as amount. It is formatted by getMatchTruckCostStr and
     * getMatchTruckCostCNY.
     */
    @SerializedName("o_counter_fee")
    private int matchTruckCost; // 配车费用
    @SerializedName("show_gas_card_fee")
    private boolean isShowGasCardFee; // 是否显示加油卡
    @SerializedName("show_bank_card_fee")
    private boolean isShowBankCardFee; // 是否显示银行卡
    @SerializedName("o_time_limit")
    private int timeLimit; // 时间期限

    /**
     * Contract fees in hundredths, formatted inline by their CNY getters. The show_contract_*
     * flags decide whether each fee is displayed.
     */
    @SerializedName("contract_etc_card_fee")
    private int contractEtcCardFee;
    @SerializedName("contract_gas_card_fee")
    private int contractGasCardFee;
    @SerializedName("show_contract_etc_card_fee")
    private boolean isSHowContractEtcCardFee;
    @SerializedName("show_contract_gas_card_fee")
    private boolean isShowContractGasCardFee;
    @SerializedName("o_original_document_no")
    private String originalNo;

    /**
     * Lets a screen hide its whole action area in one check. The edit_* and fee-display flags do
     * not affect the result.
     */
    public boolean isNoHandleButton() {
        return !isCanEdit && !shouldPayFirstMoney && !shouldPayEndMoney && !isTruckDepart && !isProductDelivered
                && !isProductArrived && !isCanFinish && !isCanCancel;
    }

    public boolean isDriverMode() {
        return mode == MODE_DRIVER;
    }

    public boolean isMotorcadeMode() {
        return mode == MODE_MOTORCADE;
    }

    public boolean isContractOrder() {
        return MODE_CONTRACT == mode;
    }

    /**
     * Builds a route label such as "A~B". If either end is null or empty it returns "" rather than
     * a half route.
     */
    public String getSpecialLine() {
    	if (!TextUtils.isEmpty(startSite) && !TextUtils.isEmpty(endSite)) {
    		return startSite + "~" + endSite;
    	} else {
    		return "";
    	}
    }

    /**
     * Joins name and phone with a space, giving "Name Phone". When only the name is present the
     * result ends with a trailing space. When both are empty the result is "".
     */
    public String getDriverInfo() {
    	StringBuffer sb = new StringBuffer("");
    	if (!TextUtils.isEmpty(driverName)) {
    		sb.append(driverName);
    		sb.append(" ");
    	}
    	if (!TextUtils.isEmpty(driverPhone)) {
    		sb.append(driverPhone);
    	}
    	return sb.toString();
    }

    /**
     * Produces "Bank (Owner)". With only an owner it gives "(Owner)", with only a bank "Bank "
     * including the trailing space, and with neither "".
     */
    public String getBankCardInfo() {
    	StringBuffer sb = new StringBuffer("");
    	if (!TextUtils.isEmpty(bankName)) {
    		sb.append(bankName);
    		sb.append(" ");
    	}
    	if (!TextUtils.isEmpty(bankCardOwner)) {
    		sb.append("(");
    		sb.append(bankCardOwner);
    		sb.append(")");
    	}
    	return sb.toString();
    }

    /**
     * The weight is appended even when name and type are empty, so a zero weight still yields
     * "0kg". For example name Steel, type Coil and weight 500 give "Steel Coil 500kg".
     */
    public String getGoodsDesc() {
        StringBuffer sb = new StringBuffer("");
        if (!TextUtils.isEmpty(goodsName)) {
            sb.append(goodsName);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(goodsType)) {
            sb.append(goodsType);
            sb.append(" ");
        }
        sb.append(goodsWeight);
        sb.append("kg");
        return sb.toString();
    }

    /**
     * The parts are first joined with spaces, then every space becomes "/". This also splits
     * spaces inside the requirement text and the string resource. For example requirement "a b"
     * with receipt flag 1 gives "a/b/" followed by the need_receipt text.
     */
    public String getRequirementDesc(Context context) {
    	StringBuffer sb = new StringBuffer("");
    	if (!TextUtils.isEmpty(requirement)) {
    		sb.append(requirement);
    		sb.append(" ");
    	}
    	sb.append(context.getString(isNeedReceipt == 1 ? R.string.need_receipt : R.string.no_need_receipt));
    	return sb.toString().replace(" ", "/"); 
    }

    // Masks the middle of card numbers longer than 8 digits
    public String getBankCardNumberStr() {
        // Returns "" for a null number. A 16-character number 6222000011112222 becomes "6222 ****
        // **** 2222". A number of 8 characters or fewer is returned unmasked.
        StringBuffer sb = new StringBuffer("");
        if (bankCardNumber != null) {
            int length = bankCardNumber.length();
            if (length > 8) {
                sb.append(bankCardNumber.substring(0, 4));
                sb.append(" **** **** ");
                sb.append(bankCardNumber.substring(length - 4));
            } else {
                sb.append(bankCardNumber);
            }
        }
        return sb.toString();
    }

	/**
	 * Text getters written in this form never return null, so views can display the result
	 * directly. Getters that return the field alone, such as getCaptainPhone, can return null.
	 */
	public String getUuid() {
		return uuid == null ? "" : uuid;
	}

	public String getMotorcadeName() {
		return motorcadeName == null ? "" : motorcadeName;
	}

    public String getStartSite() {
        return startSite == null ? "" : startSite;
    }

    public String getEndSite() {
        return endSite == null ? "" : endSite;
    }

    public String getStatusName() {
        return statusName == null ? "" : statusName;
    }

    public String getDriverName() {
        return driverName == null ? "" : driverName;
    }

    public String getDriverPhone() {
        return driverPhone == null ? "" : driverPhone;
    }

	/**
	 * Converts hundredths to a decimal before formatting. The CNY variants below append the 元
	 * suffix to this string.
	 */
	public String getAmountStr() {
		return MoneyUtils.format(amount / 100.0);
	}
	
	public String getAmountCNY() {
        return getAmountStr() + "元";
    }

	/**
	 * The four *Str date getters pass the Date as stored, including null. What null produces is up
	 * to DateFormatUtils.
	 */
	public String getCreateTimeStr() {
		return DateFormatUtils.format(createTime);
	}

	public String getLoadProductTimeStr() {
		return DateFormatUtils.format(loadProductTime);
	}

	public String getDepartTruckTimeStr() {
		return DateFormatUtils.format(departTruckTime);
	}

	public String getMakeTimeStr() {
		return DateFormatUtils.format(makeTime);
	}

	public String getBehindPlateNumber() {
		return behindPlateNumber == null ? "" : behindPlateNumber;
	}

	/**
	 * Unlike most text getters, this one and getCaptainName return the raw field, which may be
	 * null.
	 */
	public String getCaptainPhone() {
		return captainPhone;
	}

	public String getCaptainName() {
		return captainName;
	}

	public String getFrontPlateNumber() {
		return frontPlateNumber == null ? "" : frontPlateNumber;
	}

	public long getId() {
		return id;
	}

	public int getMode() {
		return mode;
	}

	public int getAmount() {
		return amount;
	}

	public boolean isCanEdit() {
		return isCanEdit;
	}

	public boolean isShouldPayFirstMoney() {
		return shouldPayFirstMoney;
	}

	public boolean isShouldPayEndMoney() {
		return shouldPayEndMoney;
	}

	public boolean isTruckDepart() {
		return isTruckDepart;
	}

	public boolean isProductDelivered() {
		return isProductDelivered;
	}

	public boolean isProductArrived() {
		return isProductArrived;
	}

	public boolean isCanFinish() {
		return isCanFinish;
	}

	public boolean isCanCancel() {
		return isCanCancel;
	}

	public long getDriverId() {
		return driverId;
	}

	public long getTruckId() {
		return truckId;
	}

	public long getMotorcadeId() {
		return motorcadeId;
	}

	public int getPayAmount() {
		return payAmount;
	}

	public int getGasCardMoney() {
		return gasCardMoney;
	}

	public int getBankCardMoney() {
		return bankCardMoney;
	}

	public int getGasCardRechargePercent() {
	    return gasCardRechargePercent;
    }

	public Date getCreateTime() {
		return createTime;
	}

	public Date getLoadProductTime() {
		return loadProductTime;
	}

	public Date getMakeTime() {
		return makeTime;
	}

	public Date getArriveTime() {
		return arriveTime;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public int getGoodsWeight() {
		return goodsWeight;
	}

	public String getRequirement() {
		return requirement;
	}

	/**
	 * The placeholder 无 replaces both null and empty memos. Code that needs to tell "no memo"
	 * apart cannot use this getter for that.
	 */
	public String getMemo() {
		if (TextUtils.isEmpty(memo)) {
			return "无";
		}
		return memo;
	}

	public long getBankCardId() {
		return bankCardId;
	}

	public String getBankCardIdentity() {
		return bankCardIdentity;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankCardOwner() {
		return bankCardOwner;
	}

	public String getBankBranchName() {
		return bankBranchName;
	}

	/**
	 * Returns the full unmasked number. Use getBankCardNumberStr for display.
	 */
	public String getBankCardNumber() {
		return bankCardNumber == null ? "" : bankCardNumber;
	}

	public long getGasCardId() {
		return gasCardId;
	}

	public String getGasCardNumber() {
		return gasCardNumber == null ? "" : gasCardNumber;
	}

	public String getLoadProductSite() {
		return loadProductSite == null ? "" : loadProductSite;
	}

	public String getUnloadProductSite() {
		return unloadProductSite == null ? "" : unloadProductSite;
	}

	public long getConsignorId() {
		return consignorId;
	}

	public String getConsignorName() {
		return consignorName == null ? "" : consignorName;
	}

	public String getConsignorMobile() {
		return consignorMobile == null ? "" : consignorMobile;
	}

	public String getConsignorTelephone() {
		return consignorTelephone == null ? "" : consignorTelephone;
	}

	/**
	 * Returns the raw String id with no null replacement, unlike the consignee name and phone
	 * getters.
	 */
	public String getConsigneeId() {
		return consigneeId;
	}

	public String getConsigneeName() {
		return consigneeName == null ? "" : consigneeName;
	}

	public String getConsigneeMobile() {
		return consigneeMobile == null ? "" : consigneeMobile;
	}

	public String getConsigneeTelephone() {
		return consigneeTelephone == null ? "" : consigneeTelephone;
	}

	/**
	 * Returns the list held by this object, so changes made through it are changes to the order.
	 */
	public List<Contacts> getLoadGoodsSites() {
		return loadGoodsSites;
	}

	public List<Contacts> getUnloadGoodsSites() {
		return unloadGoodsSites;
	}

	public String getAreaBankCardBelong() {
		return AreaBankCardBelong;
	}

	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}

	public void setTruckId(long truckId) {
		this.truckId = truckId;
	}

	public void setMotorcadeId(long motorcadeId) {
		this.motorcadeId = motorcadeId;
	}

	public int getIsNeedReceipt() {
		return isNeedReceipt;
	}

	public boolean isCanChooseTruck() {
		return isCanChooseTruck;
	}

	public boolean isCanChooseBankCard() {
		return isCanChooseBankCard;
	}

	public boolean isCanChooseGasCard() {
		return isCanChooseGasCard;
	}
	
    public boolean isShowAllotTruckFee() {
        return isShowAllotTruckFee;
    }

    public boolean isShowGasCardFee() {
        return isShowGasCardFee;
    }

    public boolean isShowBankCardFee() {
        return isShowBankCardFee;
    }

	public String getAllotTruckType() {
	    return allotTruckType == null ? "" : allotTruckType;
    }

	public int getMatchTruckCost() {
		return matchTruckCost;
	}

	/**
	 * Same hundredths-to-decimal step as getAmountStr, applied to matchTruckCost. The bank card
	 * and gas card money helpers below follow the same pattern.
	 */
	public String getMatchTruckCostStr() {
		return MoneyUtils.format(matchTruckCost / 100.0);
	}
	
	public String getMatchTruckCostCNY() {
        return getMatchTruckCostStr() + "元";
    }
	
	public String getBankCardMoneyStr() {
		return MoneyUtils.format(bankCardMoney / 100.0);
	}
	
	public String getBankCardMoneyCNY() {
        return getBankCardMoneyStr() + "元";
    }
	
	public String getGasCardMoneyStr() {
		return MoneyUtils.format(gasCardMoney / 100.0);
	}
	
	public String getGasCardMoneyCNY() {
        return getGasCardMoneyStr() + "元";
    }

	public int getTimeLimit() {
		return timeLimit;
	}
	
	public int getContractEtcCardFee() {
        return contractEtcCardFee;
    }
	
	/**
	 * Formats inline instead of going through a separate Str getter. getContractGasCardFeeCNY is
	 * built the same way.
	 */
	public String getContractEtcCardFeeCNY() {
	    return MoneyUtils.format(contractEtcCardFee / 100.0) + "元";
	}
	
	public int getContractGasCardFee() {
        return contractGasCardFee;
    }
	
	public String getContractGasCardFeeCNY() {
	    return MoneyUtils.format(contractGasCardFee / 100.0) + "元";
    }

    /**
     * The odd capitalisation in this name matches the field and the setter
     * setSHowContractEtcCardFee.
     */
    public boolean isSHowContractEtcCardFee() {
        return isSHowContractEtcCardFee;
    }

    public boolean isShowContractGasCardFee() {
        return isShowContractGasCardFee;
    }
    
    public String getOriginalNo() {
        return originalNo == null ? "" : originalNo;
    }

    public void setAllotTruckType(String allotTruckType) {
        this.allotTruckType = allotTruckType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAreaBankCardBelong(String areaBankCardBelong) {
        AreaBankCardBelong = areaBankCardBelong;
    }

    public void setArriveTime(Date arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setBankCardId(long bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setBankCardIdentity(String bankCardIdentity) {
        this.bankCardIdentity = bankCardIdentity;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public void setBankCardMoney(int bankCardMoney) {
        this.bankCardMoney = bankCardMoney;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setBankCardOwner(String bankCardOwner) {
        this.bankCardOwner = bankCardOwner;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBehindPlateNumber(String behindPlateNumber) {
        this.behindPlateNumber = behindPlateNumber;
    }

    public void setCanCancel(boolean isCanCancel) {
        this.isCanCancel = isCanCancel;
    }

    public void setCanChooseBankCard(boolean isCanChooseBankCard) {
        this.isCanChooseBankCard = isCanChooseBankCard;
    }

    public void setCanChooseGasCard(boolean isCanChooseGasCard) {
        this.isCanChooseGasCard = isCanChooseGasCard;
    }

    public void setCanChooseTruck(boolean isCanChooseTruck) {
        this.isCanChooseTruck = isCanChooseTruck;
    }

    public void setCanEdit(boolean isCanEdit) {
        this.isCanEdit = isCanEdit;
    }

    public void setCanFinish(boolean isCanFinish) {
        this.isCanFinish = isCanFinish;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public void setCaptainPhone(String captainPhone) {
        this.captainPhone = captainPhone;
    }

    public void setConsigneeId(String consigneeId) {
        this.consigneeId = consigneeId;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setConsigneeTelephone(String consigneeTelephone) {
        this.consigneeTelephone = consigneeTelephone;
    }

    public void setConsignorId(long consignorId) {
        this.consignorId = consignorId;
    }

    public void setConsignorMobile(String consignorMobile) {
        this.consignorMobile = consignorMobile;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public void setConsignorTelephone(String consignorTelephone) {
        this.consignorTelephone = consignorTelephone;
    }

    public void setContractEtcCardFee(int contractEtcCardFee) {
        this.contractEtcCardFee = contractEtcCardFee;
    }

    public void setContractGasCardFee(int contractGasCardFee) {
        this.contractGasCardFee = contractGasCardFee;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setEndSite(String endSite) {
        this.endSite = endSite;
    }

    public void setFrontPlateNumber(String frontPlateNumber) {
        this.frontPlateNumber = frontPlateNumber;
    }

    public void setGasCardId(long gasCardId) {
        this.gasCardId = gasCardId;
    }

    public void setGasCardMoney(int gasCardMoney) {
        this.gasCardMoney = gasCardMoney;
    }

    public void setGasCardNumber(String gasCardNumber) {
        this.gasCardNumber = gasCardNumber;
    }

    public void setGasCardRechargePercent(int gasCardRechargePercent) {
        this.gasCardRechargePercent = gasCardRechargePercent;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsWeight(int goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * The setters only assign fields. No setter enforces a value range or a link with another
     * field, such as mode matching a MODE_* constant.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIsNeedReceipt(int isNeedReceipt) {
        this.isNeedReceipt = isNeedReceipt;
    }

    public void setLoadGoodsSites(List<Contacts> loadGoodsSites) {
        this.loadGoodsSites = loadGoodsSites;
    }

    public void setLoadProductSite(String loadProductSite) {
        this.loadProductSite = loadProductSite;
    }

    public void setLoadProductTime(Date loadProductTime) {
        this.loadProductTime = loadProductTime;
    }

    public void setMakeTime(Date makeTime) {
        this.makeTime = makeTime;
    }

    public void setMatchTruckCost(int matchTruckCost) {
        this.matchTruckCost = matchTruckCost;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMotorcadeName(String motorcadeName) {
        this.motorcadeName = motorcadeName;
    }

    public void setOriginalNo(String originalNo) {
        this.originalNo = originalNo;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setProductArrived(boolean isProductArrived) {
        this.isProductArrived = isProductArrived;
    }

    public void setProductDelivered(boolean isProductDelivered) {
        this.isProductDelivered = isProductDelivered;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setSHowContractEtcCardFee(boolean isSHowContractEtcCardFee) {
        this.isSHowContractEtcCardFee = isSHowContractEtcCardFee;
    }

    public void setShouldPayEndMoney(boolean shouldPayEndMoney) {
        this.shouldPayEndMoney = shouldPayEndMoney;
    }

    public void setShouldPayFirstMoney(boolean shouldPayFirstMoney) {
        this.shouldPayFirstMoney = shouldPayFirstMoney;
    }

    public void setShowAllotTruckFee(boolean isShowAllotTruckFee) {
        this.isShowAllotTruckFee = isShowAllotTruckFee;
    }

    public void setShowBankCardFee(boolean isShowBankCardFee) {
        this.isShowBankCardFee = isShowBankCardFee;
    }

    public void setShowContractGasCardFee(boolean isShowContractGasCardFee) {
        this.isShowContractGasCardFee = isShowContractGasCardFee;
    }

    public void setShowGasCardFee(boolean isShowGasCardFee) {
        this.isShowGasCardFee = isShowGasCardFee;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setTruckDepart(boolean isTruckDepart) {
        this.isTruckDepart = isTruckDepart;
    }

    public void setUnloadGoodsSites(List<Contacts> unloadGoodsSites) {
        this.unloadGoodsSites = unloadGoodsSites;
    }

    public void setUnloadProductSite(String unloadProductSite) {
        this.unloadProductSite = unloadProductSite;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The no-argument constructor leaves every field at its Java default. The Gson setup decides
     * how it builds instances, which is not shown here.
     */
    public Order() {
    }

    /**
     * 0 means the Parcel holds no file descriptors. Nothing written below is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Dates are written as epoch millis, -1 for null
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of the write calls is the Parcel format. Any field added, removed or moved
        // here must get the same change at the same spot in the Parcel constructor, or every later
        // value is read into the wrong field.
        dest.writeLong(this.id);
        dest.writeString(this.uuid);
        dest.writeInt(this.mode);
        dest.writeString(this.frontPlateNumber);
        dest.writeString(this.driverName);
        dest.writeString(this.driverPhone);
        dest.writeString(this.motorcadeName);
        dest.writeInt(this.amount);
        dest.writeString(this.statusName);
        dest.writeString(this.startSite);
        dest.writeString(this.endSite);
        // Booleans go out as a single byte, 1 or 0. The constructor reads any nonzero byte back as
        // true.
        dest.writeByte(this.isCanEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shouldPayFirstMoney ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shouldPayEndMoney ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTruckDepart ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isProductDelivered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isProductArrived ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCanFinish ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCanCancel ? (byte) 1 : (byte) 0);
        dest.writeLong(this.driverId);
        dest.writeLong(this.truckId);
        dest.writeString(this.behindPlateNumber);
        dest.writeLong(this.motorcadeId);
        dest.writeString(this.captainPhone);
        dest.writeString(this.captainName);
        dest.writeInt(this.payAmount);
        dest.writeInt(this.matchTruckCost);
        dest.writeInt(this.gasCardMoney);
        dest.writeInt(this.bankCardMoney);
        dest.writeInt(this.gasCardRechargePercent);
        // Because -1 marks null, a Date whose getTime() is exactly -1 also comes back as null
        // after a round trip.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeLong(this.loadProductTime != null ? this.loadProductTime.getTime() : -1);
        dest.writeLong(this.departTruckTime != null ? this.departTruckTime.getTime() : -1);
        dest.writeLong(this.makeTime != null ? this.makeTime.getTime() : -1);
        dest.writeLong(this.arriveTime != null ? this.arriveTime.getTime() : -1);
        dest.writeString(this.memo);
        dest.writeString(this.requirement);
        dest.writeInt(this.timeLimit);
        dest.writeInt(this.isNeedReceipt);
        dest.writeLong(this.bankCardId);
        dest.writeString(this.bankCardIdentity);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCardNumber);
        dest.writeString(this.AreaBankCardBelong);
        dest.writeString(this.bankBranchName);
        dest.writeString(this.bankCardOwner);
        dest.writeLong(this.gasCardId);
        dest.writeString(this.gasCardNumber);
        dest.writeString(this.loadProductSite);
        dest.writeString(this.unloadProductSite);
        dest.writeLong(this.consignorId);
        dest.writeString(this.consignorName);
        dest.writeString(this.consignorMobile);
        dest.writeString(this.consignorTelephone);
        dest.writeString(this.consigneeId);
        dest.writeString(this.consigneeName);
        dest.writeString(this.consigneeMobile);
        dest.writeString(this.consigneeTelephone);
        // The three edit_* flags are written last but one, before allotTruckType. The constructor
        // reads them at that same position.
        dest.writeByte(this.isCanChooseTruck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCanChooseBankCard ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCanChooseGasCard ? (byte) 1 : (byte) 0);
        dest.writeString(this.allotTruckType);
    }

    /**
     * Reads the values in the exact order writeToParcel wrote them. Only the fields written there
     * are restored; every other field keeps its Java default.
     */
    protected Order(Parcel in) {
        this.id = in.readLong();
        this.uuid = in.readString();
        this.mode = in.readInt();
        this.frontPlateNumber = in.readString();
        this.driverName = in.readString();
        this.driverPhone = in.readString();
        this.motorcadeName = in.readString();
        this.amount = in.readInt();
        this.statusName = in.readString();
        this.startSite = in.readString();
        this.endSite = in.readString();
        this.isCanEdit = in.readByte() != 0;
        this.shouldPayFirstMoney = in.readByte() != 0;
        this.shouldPayEndMoney = in.readByte() != 0;
        this.isTruckDepart = in.readByte() != 0;
        this.isProductDelivered = in.readByte() != 0;
        this.isProductArrived = in.readByte() != 0;
        this.isCanFinish = in.readByte() != 0;
        this.isCanCancel = in.readByte() != 0;
        this.driverId = in.readLong();
        this.truckId = in.readLong();
        this.behindPlateNumber = in.readString();
        this.motorcadeId = in.readLong();
        this.captainPhone = in.readString();
        this.captainName = in.readString();
        this.payAmount = in.readInt();
        this.matchTruckCost = in.readInt();
        this.gasCardMoney = in.readInt();
        this.bankCardMoney = in.readInt();
        this.gasCardRechargePercent = in.readInt();
        // Each date is read as a long, and -1 is turned back into null. Any other value, including
        // 0, becomes a new Date.
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        long tmpLoadProductTime = in.readLong();
        this.loadProductTime = tmpLoadProductTime == -1 ? null : new Date(tmpLoadProductTime);
        long tmpDepartTruckTime = in.readLong();
        this.departTruckTime = tmpDepartTruckTime == -1 ? null : new Date(tmpDepartTruckTime);
        long tmpMakeTime = in.readLong();
        this.makeTime = tmpMakeTime == -1 ? null : new Date(tmpMakeTime);
        long tmpArriveTime = in.readLong();
        this.arriveTime = tmpArriveTime == -1 ? null : new Date(tmpArriveTime);
        this.memo = in.readString();
        this.requirement = in.readString();
        this.timeLimit = in.readInt();
        this.isNeedReceipt = in.readInt();
        this.bankCardId = in.readLong();
        this.bankCardIdentity = in.readString();
        this.bankName = in.readString();
        this.bankCardNumber = in.readString();
        this.AreaBankCardBelong = in.readString();
        this.bankBranchName = in.readString();
        this.bankCardOwner = in.readString();
        this.gasCardId = in.readLong();
        this.gasCardNumber = in.readString();
        this.loadProductSite = in.readString();
        this.unloadProductSite = in.readString();
        this.consignorId = in.readLong();
        this.consignorName = in.readString();
        this.consignorMobile = in.readString();
        this.consignorTelephone = in.readString();
        this.consigneeId = in.readString();
        this.consigneeName = in.readString();
        this.consigneeMobile = in.readString();
        this.consigneeTelephone = in.readString();
        this.isCanChooseTruck = in.readByte() != 0;
        this.isCanChooseBankCard = in.readByte() != 0;
        this.isCanChooseGasCard = in.readByte() != 0;
        this.allotTruckType = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling an Order. Renaming it
     * or making it non-static stops Order from being read back.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
