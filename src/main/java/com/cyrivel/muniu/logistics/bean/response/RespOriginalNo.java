/*
 * Holds the string parsed from "o_original_document_no", giving an empty string when the field is
 * absent.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.google.gson.annotations.SerializedName;

public class RespOriginalNo {
    @SerializedName("o_original_document_no")
    private String originalNo;

    public String getOriginalNo() {
        return originalNo == null ? "" : originalNo;
    }

    public void setOriginalNo(String originalNo) {
        this.originalNo = originalNo;
    }
}
