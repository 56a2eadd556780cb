/*
 * Reads the "version_info" object of a reply into a VersionInfo. The getter returns null when that
 * key is absent.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.VersionInfo;
import com.google.gson.annotations.SerializedName;

public class RespVersionInfo {
    @SerializedName("version_info")
    private VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }
}
