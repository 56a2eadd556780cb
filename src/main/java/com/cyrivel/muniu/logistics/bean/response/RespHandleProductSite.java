/*
 * Holds the HandleProductSite entries parsed from the "often_address_list" field. When the field
 * is absent, each call returns a new empty list that is not kept, so items added to it are lost.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.HandleProductSite;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RespHandleProductSite {
    @SerializedName("often_address_list")
    private List<HandleProductSite> handleProductSiteList;

    public List<HandleProductSite> getHandleProductSiteList() {
        return handleProductSiteList == null ? new ArrayList<HandleProductSite>() : handleProductSiteList;
    }

    public void setHandleProductSiteList(List<HandleProductSite> handleProductSiteList) {
        this.handleProductSiteList = handleProductSiteList;
    }
}
