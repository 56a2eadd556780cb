/*
 * Shows the account balances and a paged list of bills, with pull-to-refresh and load-more. Each
 * refresh asks the presenter for the account and for bill page 1. Scrolling to the end asks for
 * the page after currentPage while hasMore is true. The presenter reports back through onAccount,
 * onBillsLoaded and onBillsLoadFailed. currentPage and hasMore change only in onBillsLoaded, and
 * they decide what the next load-more asks for.
 */
package com.cyrivel.muniu.logistics.activity.user;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterBill;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.Account;
import com.cyrivel.muniu.logistics.bean.Bill;
import com.cyrivel.muniu.logistics.contract.BillView;
import com.cyrivel.muniu.logistics.contract.ListActionView;
import com.cyrivel.muniu.logistics.presenter.BillListPresenter;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;
import com.jaeger.library.StatusBarUtil;

import java.util.Date;
import java.util.List;

public class WalletActivity extends BasePresenterActivity<ListActionView> implements BillView {
    private AdapterBill adapter;
    /**
     * Highest page shown in the list. It is 0 before the first load, and each page-1 result resets
     * it to 1.
     */
    private int currentPage = 0;
    /**
     * Copied from the most recent bill response. When it is false, load-more ends the footer
     * instead of requesting another page.
     */
    private boolean hasMore = true;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtTotal)
    TextView txtTotal;
    @BindView(R.id.txtBalanceUseable)
    TextView txtBalanceUseable;
    @BindView(R.id.txtFreezeBalance)
    TextView txtFreezeBalance;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.theme_color), 0);
        ButterKnife.bind(this);
        txtTitle.setText(R.string.my_wallet);

        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color);
        // Posted so the spinner and the first requests start after the layout is attached. Calling
        // setRefreshing directly in onCreate may not show the spinner.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getAccountInfo();
                presenter.getBillList(1);
            }
        });
        // A pull already shows the spinner, so only the requests are made. The spinner is stopped
        // by a page-1 result or failure.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getAccountInfo();
                presenter.getBillList(1);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this,
                R.drawable.divider_w0_h1_divider_color));
        // The adapter starts with no data, and the empty view is shown until bills are set.
        adapter = new AdapterBill(null);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasMore) {
                            // The next page follows the last accepted one; after page 2 has been
                            // appended, this asks for page 3.
                            presenter.getBillList(currentPage + 1);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                });
            }
        }, recyclerView);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected ListActionView createPresenter() {
        return new BillListPresenter(application, this);
    }

    @Override
    public void onAccount(Account account) {
        txtTotal.setText(account.getAmount2decimal());
        txtFreezeBalance.setText(account.getFrozenAmount2decimal());
        txtBalanceUseable.setText(account.getAvailableAmount2decimal());
    }

    @Override
    public void onBillsLoaded(List<Bill> bills, int page, boolean hasMore, Date date) {
        this.hasMore = hasMore;
        // Every response passes its date to the adapter, including responses whose bills are not
        // applied below.
        adapter.setDate(date);
        // Page 1 replaces the list. Only the page directly after currentPage is appended. A late
        // page 3 that arrives after a refresh has reset currentPage to 1 matches neither branch,
        // so its bills are dropped, although hasMore and the footer are still updated.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
            currentPage = 1;
            adapter.setBills(bills);
        } else if (page == currentPage + 1) {
            currentPage++;
            adapter.appendBills(bills);
        }
        // The footer is always settled, either ready for another load or showing that the list has
        // ended.
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onBillsLoadFailed(int page) {
        // Page 1 only stops the refresh spinner. Any other page marks the load-more footer
        // as failed.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }
}
