/*
 * Shows the paged use records of one gas card, which is passed in through the intent extra "card".
 * onCreate binds the views, sets up the list and schedules the first load of page 1.
 * Pull-to-refresh reloads page 1, and the adapter's load-more callback asks the presenter for
 * currentPage + 1 while hasMore is set. The presenter answers through onUseRecordsLoaded or
 * onUseRecordsLoadFailed, which keep currentPage and hasMore in step with what the adapter shows.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.cyrivel.muniu.logistics.adapter.AdapterGasCardUseRecord;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.GasCard;
import com.cyrivel.muniu.logistics.bean.GasCardUseRecord;
import com.cyrivel.muniu.logistics.contract.GasCardUseView;
import com.cyrivel.muniu.logistics.contract.IdLevelView;
import com.cyrivel.muniu.logistics.presenter.GasCardUsePresenter;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;

import java.util.List;

public class GasCardUseRecordActivity extends BasePresenterActivity<IdLevelView> implements GasCardUseView {
    private GasCard card;

    private AdapterGasCardUseRecord adapter;

    /**
     * Number of the last page put into the adapter; any page 1 result resets it to 1.
     */
    private int currentPage;

    /**
     * Taken from each loaded result; when it is false, load-more sends no request.
     */
    private boolean hasMore;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtCardNumber)
    TextView txtCardNumber;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected IdLevelView createPresenter() {
        return new GasCardUsePresenter(application, this);
    }

    @Override
    public void onUseRecordsLoaded(List<GasCardUseRecord> gasCardUseRecords, int page, boolean hasMore) {
        this.hasMore = hasMore;
        // Page 1 comes from the first load or a pull-to-refresh, so it replaces the list and stops
        // the spinner. Example: with currentPage 2, page 3 is appended and currentPage becomes 3.
        // A late page 2 or a page 5 changes no data, but the footer below still follows hasMore.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
            currentPage = 1;
            adapter.setNewData(gasCardUseRecords);
        } else if (page == currentPage + 1) {
            // Only a page directly following the last loaded one is appended
            currentPage += 1;
            adapter.addData(gasCardUseRecords);
        }
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onUseRecordsLoadFailed(int page) {
        // A failed page 1 only stops the spinner and leaves the old list in place; a failed later
        // page puts the load-more footer into its failed state.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * The extra key must match the one read with getParcelableExtra in onCreate.
     */
    public static void start(Context context, GasCard card) {
        Intent intent = new Intent(context, GasCardUseRecordActivity.class);
        intent.putExtra("card", card);
        context.startActivity(intent);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_card_use_record);
        ButterKnife.bind(this);

        card = getIntent().getParcelableExtra("card");
        // Without a card no request can be built, so the screen closes before any view setup.
        if (card == null) {
            finish();
            return;
        }

        txtTitle.setText(R.string.gas_card_use_record);
        txtCardNumber.setText(card.getNumber());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getGasCardUseRecord(card.getId(), 1);
            }
        });
        // This runs 100 ms after onCreate returns, so adapter is already assigned below by the
        // time any result comes back to onUseRecordsLoaded.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getGasCardUseRecord(card.getId(), 1);
            }
        }, 100);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.divider_w0_h1_divider_color));
        adapter = new AdapterGasCardUseRecord();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting runs the request, or loadMoreEnd, after the RecyclerView's current pass
                // rather than from inside the adapter callback; currentPage + 1 is read at that
                // later time.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasMore) {
                            presenter.getGasCardUseRecord(card.getId(), currentPage + 1);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                });
            }
        }, recyclerView);
    }
}
