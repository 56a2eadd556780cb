/*
 * Holds one requirement text from JSON; getContent returns an empty string in place of null.
 */
package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

public class Requirement {

    @SerializedName("oc_content")
    private String content;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
