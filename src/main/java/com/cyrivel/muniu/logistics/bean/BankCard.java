/*
 * BankCard holds a user's bank card as Gson reads it from the bc_ keys and img_url. It travels
 * between Android components as a Parcelable and appears in choice lists as a ChoiceItem. The
 * display methods build strings from the bank name, card number and owner name. They mask any
 * number longer than 8 characters down to its first four and last four characters, with " ****
 * **** " in between. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrivel.muniu.logistics.api.ConfigManager;
import com.cyrivel.muniu.logistics.dialog2.ChoiceItem;
import com.google.gson.annotations.SerializedName;

public class BankCard extends ChoiceItem {

    @SerializedName("bc_sid")
    private long id;                    // 银行卡ID

    @SerializedName("bc_card_code")
    private String number;              // 银行卡号

    @SerializedName("bc_name")
    private String bankName;            // 银行名称

    /**
     * isAudit and isDefault arrive as ints. isDefault() treats only the value 1 as true.
     */
    @SerializedName("bc_isaudit")
    private int isAudit;                // 是否审核

    @SerializedName("bc_credit_name")
    private String ownerName;           // 银行卡开户人

    @SerializedName("bc_is_default")
    private int isDefault;              // 是否默认银行卡

    @SerializedName("img_url")
    private String bankLogo;            // 银行logo

    public BankCard() {
    }

    /**
     * Reads in writeToParcel's order: id, number, bankName, ownerName, isDefault, isAudit,
     * bankLogo. isDefault comes before isAudit here even though the fields are declared the other
     * way round.
     */
    protected BankCard(Parcel in) {
        id = in.readLong();
        number = in.readString();
        bankName = in.readString();
        ownerName = in.readString();
        isDefault = in.readInt();
        isAudit = in.readInt();
        bankLogo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(number);
        dest.writeString(bankName);
        dest.writeString(ownerName);
        dest.writeInt(isDefault);
        dest.writeInt(isAudit);
        dest.writeString(bankLogo);
    }

    public static final Parcelable.Creator<BankCard> CREATOR = new Parcelable.Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel in) {
            return new BankCard(in);
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };

    /**
     * Joins the bank name and a space, the masked number, and the owner in parentheses, leaving
     * out any part that is empty or null. For example, bankName "ABC", number "6222021234567890"
     * and owner "Z" give "ABC 6222 **** **** 7890(Z)".
     */
    public String getBankCardDesc() {
        StringBuffer sb = new StringBuffer("");
        if (!TextUtils.isEmpty(bankName)) {
            sb.append(bankName);
            sb.append(" ");
        }
        if (number != null) {
            int len = number.length();
            String no;
            // Only numbers longer than 8 characters are masked, and shorter ones are shown whole.
            // For a 9-character number, substring(0, 4) and substring(5) are both in range.
            if (len > 8) {
                sb.append(number.substring(0, 4));
                sb.append(" **** **** ");
                no = number.substring(len - 4);
            } else {
                no = number;
            }
            sb.append(no);
        }
        if (!TextUtils.isEmpty(ownerName)) {
            sb.append("(");
            sb.append(ownerName);
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * Uses the same masking as getBankCardDesc but without the bank name or owner. A null number
     * gives "".
     */
    public String getBankCardNumber(){
        StringBuffer sb = new StringBuffer("");
        if (number != null) {
            int len = number.length();
            String no;
            if (len > 8) {
                sb.append(number.substring(0, 4));
                sb.append(" **** **** ");
                no = number.substring(len - 4);
            } else {
                no = number;
            }
            sb.append(no);
        }
        return sb.toString();

    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }


    /**
     * Gives the bank name and the owner but no number. If both are empty, the result is "".
     */
    public String getCardInfo() {
        StringBuffer sb = new StringBuffer("");
        if (!TextUtils.isEmpty(bankName)) {
            sb.append(bankName);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(ownerName)) {
            sb.append("(");
            sb.append(ownerName);
            sb.append(")");
        }
        return sb.toString();

    }


    public long getId() {
        return id;
    }

    public int getIsAudit() {
        return isAudit;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * Resolves the stored img_url through ConfigManager.toAbsoluteUrl. getBankLogo returns the raw
     * value instead.
     */
    public String getLogoUrl() {
        return ConfigManager.toAbsoluteUrl(bankLogo);
    }

    public String getNumber() {
        return number == null ? "" : number;
    }


    public String getOwnerName() {
        return ownerName == null ? "" : ownerName;
    }

    public boolean isDefault() {
        return isDefault == 1;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsAudit(int isAudit) {
        this.isAudit = isAudit;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    @Override
    public String toItemString() {
        StringBuffer sb = new StringBuffer("");
        if (number != null) {
            int len = number.length();
            String no;
            if (len > 8) {
                sb.append(number.substring(0, 4));
                sb.append(" **** **** ");
                no = number.substring(len - 4);
            } else {
                no = number;
            }
            sb.append(no);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(bankName)) {
            sb.append(bankName);
            sb.append(" ");
        }
        return sb.toString();
    }

}
