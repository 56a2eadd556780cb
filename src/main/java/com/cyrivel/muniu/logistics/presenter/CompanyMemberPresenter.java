/*
 * Fetches the members of the current company for a MemberListView, with no loading dialog.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.response.RespCompanyMemberList;
import com.cyrivel.muniu.logistics.contract.SubmitView;
import com.cyrivel.muniu.logistics.contract.MemberListView;
import com.cyrivel.muniu.logistics.callback.Action;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

/**
 * 契约接口实现类：SubmitView 查询当前公司成员
 */
public class CompanyMemberPresenter extends BasePresenter implements SubmitView {
    private MemberListView view;

    public CompanyMemberPresenter(MuniuApplication application, MemberListView view) {
        super(application, view);
        this.view = view;
    }

    @Override
    public void getCompanyMemberList() {
        // The error Action makes the view show its empty state on both a server failure and a
        // transport error; the error itself is still reported afterwards through onError.
        requestWithErrorCallback(logisticsService.getCompanyMemberList(getEmptyRequest()), new ResultCallback<RespCompanyMemberList>() {
            @Override
            public void onResult(RespCompanyMemberList data, String msg) {
                view.onMembersLoaded(data);
            }
        }, new Action() {
            @Override
            public void run() {
                view.onMemberEmpty();
            }
        });

    }
}
