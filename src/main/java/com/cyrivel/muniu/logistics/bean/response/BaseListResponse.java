/*
 * Generic paged reply holding a list of T and its Page, read by Gson from the "list" and "page"
 * fields by field name.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.Page;

import java.util.ArrayList;
import java.util.List;

public class BaseListResponse<T> {
    private List<T> list;

    public List<T> getList() {
        // Absent fields give a fresh empty default on each call, never null, and that default is
        // not kept.
        return list==null?new ArrayList<T>():list;
    }

    public Page getPage() {
        return page==null?new Page():page;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    private Page page;
}
