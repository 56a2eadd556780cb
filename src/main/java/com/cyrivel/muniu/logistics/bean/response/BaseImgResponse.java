package com.cyrivel.muniu.logistics.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Never null: a fresh empty RespImage when "info" was absent.
 */
public class BaseImgResponse {
    @SerializedName("info")
    private RespImage iamgeInfo;

    public RespImage getIamgeInfo() {
        return iamgeInfo==null?new RespImage():iamgeInfo;
    }

    public void setIamgeInfo(RespImage iamgeInfo) {
        this.iamgeInfo = iamgeInfo;
    }

    /**
     * A missing "ret" leaves this false.
     */
    @SerializedName("ret")
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
