package com.cyrivel.muniu.logistics.bean;

import com.cyrivel.muniu.logistics.api.ConfigManager;
import com.google.gson.annotations.SerializedName;

/**
 * One banner picture of the home screen (Config "index_img_list").
 */
public class ADImage {
    @SerializedName("img_url")
    private String imageUrl;

    public String getImageUrl() {
        return ConfigManager.toAbsoluteUrl(imageUrl);
    }
}
