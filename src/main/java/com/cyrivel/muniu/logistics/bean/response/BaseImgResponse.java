/*
 * Gson-mapped reply for an image call, holding the "info" image object and the "ret" success flag.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.google.gson.annotations.SerializedName;

public class BaseImgResponse {
    @SerializedName("info")
    private RespImage imageInfo;

    public RespImage getImageInfo() {
        // When "info" was absent a new RespImage is built on each call and not stored, so edits to
        // it are lost.
        return imageInfo==null?new RespImage():imageInfo;
    }

    public void setImageInfo(RespImage imageInfo) {
        this.imageInfo = imageInfo;
    }

    @SerializedName("ret")
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
