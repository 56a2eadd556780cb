package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Where a paged list stands; the getter keeps the JSON key's name.
 */
public class Page {
    @SerializedName("cur_page")
    private int curPage;
    @SerializedName("page_size")
    private int pageSize;
    private int total;
    @SerializedName("total_page")
    private int totalPage;

    public int getCur_page() {
        return curPage;
    }

    public boolean canLoadMore() {
        return curPage < totalPage;
    }
}
