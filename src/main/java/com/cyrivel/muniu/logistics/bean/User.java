/*
 * Holds the signed-in user's profile as read by Gson from the server's keys, including login flags
 * and the bound company id. Getters turn a null account or name into an empty string. Two display
 * values are derived: a masked phone number and a portrait address.
 */
package com.cyrivel.muniu.logistics.bean;

import android.text.TextUtils;

import com.cyrivel.muniu.logistics.api.ConfigManager;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("u_account")
    private String account; //账户(手机号)

    @SerializedName("u_name")
    private String name; //姓名

    @SerializedName("u_sex")
    private int sex; // 性别

    @SerializedName("u_sid")
    private long id; // 用户 id

    @SerializedName("u_isfirst_login")
    private boolean isFirstLogin; // 是否是首次登录

    @SerializedName("u_is_disable")
    private boolean isDisable;

    @SerializedName("login_two_step_verification")
    private boolean isNeedVerifyLogin; // 是否需要两步登录验证

    @SerializedName("lc_sid")
    private long companyId; // 用户绑定企业 id

    @SerializedName("u_img")
    private String portrait; // 用户头像Url

    public String getAccount() {
        return null == account ? "" : account;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getId() {
        return id;
    }

    /**
     * Keeps the first three characters and everything from index 7 on, replacing indexes 3 to 6
     * with four asterisks, so "12345678901" becomes "123****8901". An account of eight characters
     * or fewer, or a null one, gives an empty string.
     */
    public String getMosaicPhone() {
        return null != account && account.length() > 8 ?
                account.substring(0, 3) + "****" + account.substring(7) : "";
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public String getPortrait() {
        return portrait;
    }

    /**
     * A stored portrait path is passed through ConfigManager.toAbsoluteUrl. With no path, the
     * address is built from a fixed server endpoint with this user's id as the query value.
     */
    public String getPortraitUrl() {
        return !TextUtils.isEmpty(portrait) ? ConfigManager.toAbsoluteUrl(portrait) :
                "https://logistics.rest.example/Initial/Image/getuser?id=" + id;
    }

    public int getSex() {
        return sex;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public boolean isNeedVerifyLogin() {
        return isNeedVerifyLogin;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedVerifyLogin(boolean needVerifyLogin) {
        isNeedVerifyLogin = needVerifyLogin;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
