/*
 * Holds the SpecialLine list parsed from the "main_line_list" field. When that field is absent,
 * each call returns a new empty ArrayList that is not stored, so changes to it are lost.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.SpecialLine;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RespSpecialLine {
    @SerializedName("main_line_list")
    private List<SpecialLine> specialLineList;

    public List<SpecialLine> getSpecialLineList() {
        return specialLineList==null?new ArrayList<SpecialLine>():specialLineList;
    }

    public void setSpecialLineList(List<SpecialLine> specialLineList) {
        this.specialLineList = specialLineList;
    }
}
