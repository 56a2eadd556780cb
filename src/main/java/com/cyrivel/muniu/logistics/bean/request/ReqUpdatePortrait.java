/*
 * Carries one string sent as u_img. It starts null, and Gson's default settings leave it out until
 * setPortraitUrl runs.
 */
package com.cyrivel.muniu.logistics.bean.request;

import com.google.gson.annotations.SerializedName;

public class ReqUpdatePortrait {
    @SerializedName("u_img")
    private String portraitUrl;

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }
}
