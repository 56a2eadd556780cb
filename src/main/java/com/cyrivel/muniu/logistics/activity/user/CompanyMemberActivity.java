/*
 * Lets the user pick a company member from an expandable list grouped by branch and returns the
 * choice to the calling fragment. Loading goes through CompanyMemberPresenter, which runs once
 * shortly after creation and again on each swipe-refresh. The presenter reports back through
 * onMembersLoaded or onMemberEmpty, and both callbacks stop the refresh spinner. A child click
 * sends the member and its branch back with result code 97 and closes the screen. The title comes
 * from the "title" extra that start puts in the intent.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterCompanyMember;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.LogisticsBranch;
import com.cyrivel.muniu.logistics.bean.response.RespCompanyMemberList;
import com.cyrivel.muniu.logistics.contract.MemberListView;
import com.cyrivel.muniu.logistics.contract.SubmitView;
import com.cyrivel.muniu.logistics.presenter.CompanyMemberPresenter;

public class CompanyMemberActivity extends BasePresenterActivity<SubmitView> implements MemberListView {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    private AdapterCompanyMember adapter;

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_member);

        ButterKnife.bind(this);

        txtTitle.setText(getIntent().getStringExtra("title"));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole list, and the spinner that the gesture shows
                // is cleared by onMembersLoaded or onMemberEmpty.
                presenter.getCompanyMemberList();
            }
        });
        // The first load is posted with a 100 ms delay, so it runs after onCreate has returned and
        // the views are set up. Calling setRefreshing(true) shows the spinner for this load, which
        // no gesture started.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getCompanyMemberList();
            }
        }, 100);

        adapter = new AdapterCompanyMember();
        expandableListView.setAdapter(adapter);
        // A null indicator removes the default expand/collapse arrow from each group row.
        expandableListView.setGroupIndicator(null);
        expandableListView.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // groupPosition indexes the adapter's branch list and childPosition indexes that
                // branch's member list, so both rely on the adapter showing items in the same
                // order as these lists.
                LogisticsBranch logisticsBranch = adapter.getBranches().get(groupPosition);
                Intent intent = new Intent();
                intent.putExtra("member", logisticsBranch.getMemberList().get(childPosition));
                intent.putExtra("branch", logisticsBranch);
                // The calling fragment recognises a selection by result code 97 and then reads the
                // "member" and "branch" extras.
                setResult(97, intent);
                finish();
                return true;
            }
        });
    }

    @Override
    public void onMemberEmpty() {
        // An empty result only stops the spinner, and the adapter keeps whatever branches it
        // showed before.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onMembersLoaded(RespCompanyMemberList respCompanyMemberList) {
        swipeRefreshLayout.setRefreshing(false);
        // New branches replace the old ones first, and only then does the loop read getGroupCount,
        // so every group of the new data is expanded. For example, three branches lead to
        // expandGroup(0), (1) and (2).
        adapter.setBranches(respCompanyMemberList.getLogisticsBranchList());
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    protected SubmitView createPresenter() {
        // The presenter is given the application and this activity, which implements
        // MemberListView.
        return new CompanyMemberPresenter(application, this);
    }

    /**
     * Because the fragment calls startActivityForResult, the result reaches that fragment's
     * onActivityResult with requestCode, and name becomes the screen title.
     */
    public static void start(Fragment fragment, String name, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CompanyMemberActivity.class);
        intent.putExtra("title", name);
        fragment.startActivityForResult(intent, requestCode);
    }

}
