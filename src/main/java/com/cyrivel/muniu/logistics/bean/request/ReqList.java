package com.cyrivel.muniu.logistics.bean.request;

/**
 * A page of a list: the 1-based page number and the page size (the server's default when 0).
 */
public class ReqList {
    private int page;
    private int limit;

    public ReqList(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
