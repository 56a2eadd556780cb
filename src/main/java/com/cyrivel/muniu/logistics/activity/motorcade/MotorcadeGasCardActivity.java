/*
 * Lists the motorcade's gas cards page by page and offers, for each card, its detail, its use
 * records, recycling and loss reporting. onCreate binds the views, sets up the list and posts the
 * first load of page 1. Pull-to-refresh reloads page 1, and load-more asks for currentPage + 1
 * while hasMore is set. Results come back through onGasCardsLoaded or onGasCardsLoadFailed, which
 * keep currentPage and hasMore in step with the adapter. Recycling and loss reporting first ask
 * for confirmation in a PromptDialog, and on success the list reloads from page 1.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.cyrivel.muniu.logistics.adapter.AdapterMotorcadeGasCard;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.GasCard;
import com.cyrivel.muniu.logistics.contract.GasCardView;
import com.cyrivel.muniu.logistics.contract.IdActionView;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.presenter.GasCardManagePresenter;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;

import java.util.List;

public class MotorcadeGasCardActivity extends BasePresenterActivity<IdActionView> implements GasCardView,
        AdapterMotorcadeGasCard.GasCardListener {
    private AdapterMotorcadeGasCard adapter;

    /**
     * Number of the last page put into the adapter; it is 1 after any page 1 result.
     */
    private int currentPage;

    /**
     * Taken from each loaded result; when it is false, the load-more callback requests nothing.
     */
    private boolean hasMore;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected IdActionView createPresenter() {
        return new GasCardManagePresenter(application, this);
    }

    @Override
    public void onGasCardsLoaded(List<GasCard> gasCards, int page, boolean hasMore) {
        this.hasMore = hasMore;
        // Page 1 replaces the whole list. Example: with currentPage 1, page 2 is appended and
        // currentPage becomes 2. A repeated page 2 then matches neither branch and is dropped,
        // though the footer still follows hasMore.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
            currentPage = 1;
            adapter.setNewData(gasCards);
        } else if (page == currentPage + 1) {
            // Only a page directly following the last loaded one is appended
            currentPage += 1;
            adapter.addData(gasCards);
        }
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onGasCardRecycled(String msg) {
        // After a recycle, the whole list reloads from page 1 with the spinner shown instead of
        // the one row being edited.
        showToastOrRes(msg, R.string.gas_card_recycled);
        swipeRefreshLayout.setRefreshing(true);
        presenter.getGasCardList(1);
    }

    @Override
    public void onGasCardLossReported(String msg) {
        // Same reload from page 1 as after a recycle.
        showToastOrRes(msg, R.string.gas_card_loss_reported);
        swipeRefreshLayout.setRefreshing(true);
        presenter.getGasCardList(1);
    }

    @Override
    public void onGasCardsLoadFailed(int page) {
        // A failed page 1 keeps the previous list and only stops the spinner; a failed later page
        // marks the load-more footer as failed.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motorcade_gas_card);
        ButterKnife.bind(this);

        txtTitle.setText(R.string.motorcade_gas_card);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getGasCardList(1);
            }
        });
        // This runs 100 ms after onCreate returns, so adapter is already assigned below before any
        // result reaches onGasCardsLoaded.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getGasCardList(1);
            }
        }, 100);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.divider_w0_h10));
        adapter = new AdapterMotorcadeGasCard();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posted so the request, or loadMoreEnd, runs after the current RecyclerView pass;
                // currentPage + 1 is read at that time.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasMore) {
                            presenter.getGasCardList(currentPage + 1);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                });
            }
        }, recyclerView);
        // From here on, the adapter's row actions call the GasCardListener methods below.
        adapter.setListener(this);
    }

    @Override
    public void onItemClick(GasCard card) {
        GasCardDetailActivity.start(this, card);
    }

    @Override
    public void onRecycle(final GasCard card) {
        // A recycle prompt still under this tag is removed first, so repeated taps do not stack
        // prompts.
        PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("recycleDialog");
        if (oldDialog != null) {
            fragmentManager.beginTransaction().remove(oldDialog).commit();
        }
        PromptDialog dialog = PromptDialog.newInstance(getString(R.string.recycle_gas_card),
                String.format(getString(R.string.whether_recycle_this_gas_card_no_is), card.getNumber()));
        dialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment fragment) {
                // The captured final card means the confirmed request is for the card named in the
                // prompt.
                presenter.recycleGasCard(card.getId());
            }

            @Override
            public void onNegative(DialogFragment fragment) {
            }
        });
        dialog.show(fragmentManager, "recycleDialog");
    }

    @Override
    public void onLossReport(final GasCard card) {
        // Same single-prompt handling as for recycling, under its own tag.
        PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("reportLossDialog");
        if (oldDialog != null) {
            fragmentManager.beginTransaction().remove(oldDialog).commit();
        }
        PromptDialog dialog = PromptDialog.newInstance(getString(R.string.gas_card_loss_report),
                String.format(getString(R.string.whether_report_this_loss_of_gas_card_no_is), card.getNumber()));
        dialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment fragment) {
                presenter.reportLossOfGasCard(card.getId());
            }

            @Override
            public void onNegative(DialogFragment fragment) {
            }
        });
        dialog.show(fragmentManager, "reportLossDialog");
    }

    @Override
    public void onUseRecord(GasCard card) {
        GasCardUseRecordActivity.start(this, card);
    }
}
