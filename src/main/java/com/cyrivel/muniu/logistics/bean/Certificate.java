package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A certificate type of the config: its code, name and the sample picture shown before upload.
 */
public class Certificate {
    private String code;
    private String name;
    @SerializedName("default_img")
    private String defaultImage;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDefaultImage() {
        return defaultImage;
    }
}
