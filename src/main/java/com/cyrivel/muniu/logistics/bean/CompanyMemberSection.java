/*
 * CompanyMemberSection is a row in a sectioned member list. The header constructor passes a null
 * header text and keeps only the branch, while the item constructor holds both the member and its
 * branch.
 */
package com.cyrivel.muniu.logistics.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CompanyMemberSection extends SectionEntity<CompanyMember> {

    private LogisticsBranch logisticsBranch;

    public CompanyMemberSection(LogisticsBranch logisticsBranch) {
        // The header text is null, so whatever the header shows has to come from logisticsBranch.
        super(true, null);
        this.logisticsBranch = logisticsBranch;
    }

    public CompanyMemberSection(LogisticsBranch logisticsBranch, CompanyMember member) {
        super(member);
        this.logisticsBranch = logisticsBranch;
    }

    /**
     * When the field is null, each call returns a new empty LogisticsBranch. Anything set on that
     * object is not stored in this section.
     */
    public LogisticsBranch getLogisticsBranch() {
        return logisticsBranch == null ? new LogisticsBranch() : logisticsBranch;
    }

    public void setLogisticsBranch(LogisticsBranch logisticsBranch) {
        this.logisticsBranch = logisticsBranch;
    }

}
