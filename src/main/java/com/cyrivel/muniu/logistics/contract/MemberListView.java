/*
 * Receives the company's members as one response object, or an empty-result callback instead.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.response.RespCompanyMemberList;

public interface MemberListView extends LoadingView {

    void onMembersLoaded(RespCompanyMemberList members);
    void onMemberEmpty();
}
