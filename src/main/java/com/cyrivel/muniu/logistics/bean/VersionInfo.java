/*
 * Carries the server's answer to an update check: whether an upgrade is needed or forced, the new
 * version's code and name, where to download it and the release notes. It parcels itself for
 * passing between Android components. It also derives a file name for the downloaded package and a
 * display-ready message.
 */
package com.cyrivel.muniu.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 版本信息实体类
 */
public class VersionInfo implements Parcelable {

    @SerializedName("is_need_upgrade")
    private boolean isNeedUpgrade;  // 是否需要更新

    @SerializedName("is_force_upgrade")
    private boolean isForceUpdate;  // 是否强制更新

    @SerializedName("version_code")
    private int versionCode;        // 新版本版本号

    @SerializedName("version_name")
    private String versionName;     // 新版本版本名

    @SerializedName("download_url")
    private String downloadUrl;     // 升级下载地址

    // 升级说明，源码文件中显示 \n，实际显示为换行
    private String message;

    public VersionInfo() {
    }

    protected VersionInfo(Parcel in) {
        // Booleans travel as single bytes, 1 for true and 0 for false, matching writeToParcel; the
        // field order here must stay the same as there.
        isNeedUpgrade = in.readByte() != 0;
        isForceUpdate = in.readByte() != 0;
        versionCode = in.readInt();
        versionName = in.readString();
        downloadUrl = in.readString();
        message = in.readString();
    }

    public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getApkName() {
        // If the URL ends in ".apk", the name is the text after the last slash, so a URL ending in
        // "/files/app-2.apk" gives "app-2.apk". Otherwise the name is built from the fixed prefix,
        // the version name and ".apk", so version name "2.1" gives "freightapp2.1.apk".
        return null != downloadUrl && downloadUrl.endsWith(".apk") ?
                downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1,
                        downloadUrl.length()) : "freightapp" + versionName + ".apk";
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMessage() {
        // Replaces each two-character sequence of a backslash and n with a real newline; a null
        // message becomes an empty string.
        return null != message ? message.replace("\\n", "\n") : "";
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return null == versionName ? "" : versionName;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public boolean isNeedUpgrade() {
        return isNeedUpgrade;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        isNeedUpgrade = needUpgrade;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isNeedUpgrade ? 1 : 0));
        dest.writeByte((byte) (isForceUpdate ? 1 : 0));
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(downloadUrl);
        dest.writeString(message);
    }
}
