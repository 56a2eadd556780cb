/*
 * Holds a version code under the JSON key "version_code". It stays 0 until it is set.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

public class ReqVersionInfo {
    @SerializedName("version_code")
    private int versionCode;

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
