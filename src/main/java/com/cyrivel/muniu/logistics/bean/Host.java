/*
 * Holds server-supplied addresses read by Gson: the driver protocol, the privacy policy and the
 * image server base.
 */
package com.cyrivel.muniu.logistics.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Host {

    @SerializedName("driver_protocol")
    private String driverProtocol;
    @SerializedName("privacy_policy")
    private String privacyPolicy;
    @SerializedName("img")
    private String imageServer;

    public String getDriverProtocol() {
        return driverProtocol;
    }

    /**
     * Makes sure the image server value ends with a slash so a path can be appended directly: "a"
     * becomes "a/", "a/" is returned unchanged, and null or empty gives "".
     */
    public String getImageServer() {
        if (!TextUtils.isEmpty(imageServer)) {
            if (imageServer.endsWith("/")) {
                return imageServer;
            } else {
                return imageServer + "/";
            }
        } else {
            return "";
        }
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setImageServer(String imageServer) {
        this.imageServer = imageServer;
    }
}
