/*
 * Turns the "logistics_list" branches into one flat sequence of CompanyMemberSection entries, so a
 * single list can show each branch followed by its members. The raw branch list stays reachable
 * and may be null.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.CompanyMemberSection;
import com.cyrivel.muniu.logistics.bean.LogisticsBranch;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RespCompanyMemberList {
    @SerializedName("logistics_list")
    private List<LogisticsBranch> logisticsBranchList;

    /**
     * Flattens the branches into sections: a header entry per branch followed by one entry per member.
     */
    public List<CompanyMemberSection> getCompanyMemberSectionList() {
        List<CompanyMemberSection> companyMemberSectionList = new ArrayList<>();
        // A missing "logistics_list" yields an empty result, not null.
        if (logisticsBranchList != null) {
            for (int i = 0; i < logisticsBranchList.size(); i++) {
                companyMemberSectionList.add(new CompanyMemberSection(logisticsBranchList.get(i)));
                // Each branch's getMemberList() must return a list, since a null there throws
                // NullPointerException. For branch A with members m1 and m2 and branch B with
                // none, the result is A, A+m1, A+m2, B.
                for (int j = 0; j < logisticsBranchList.get(i).getMemberList().size(); j++) {
                    companyMemberSectionList.add(new CompanyMemberSection(logisticsBranchList.get(i), logisticsBranchList.get(i).getMemberList().get(j)));
                }
            }
        }

        return companyMemberSectionList;
    }

    public List<LogisticsBranch> getLogisticsBranchList() {
        // Unlike the section list, this getter may return null.
        return logisticsBranchList;
    }

    public void setLogisticsBranchList(List<LogisticsBranch> logisticsBranchList) {
        this.logisticsBranchList = logisticsBranchList;
    }
}
