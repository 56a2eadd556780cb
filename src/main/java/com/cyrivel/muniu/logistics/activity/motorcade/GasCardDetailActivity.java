/*
 * Shows one gas card's balance and a paged list of its recharge records. The card arrives as the
 * "card" extra set by start, and without it the activity closes at once. Opening the screen and
 * pull-to-refresh both request the balance and page 1. Load-more requests the page after
 * currentPage while hasMore is true. The presenter's callbacks update the text views, the adapter
 * and this paging state.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.content.Context;
import android.content.Intent;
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
import com.cyrivel.muniu.logistics.adapter.AdapterGasCardRechargeRecord;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.GasCard;
import com.cyrivel.muniu.logistics.bean.GasCardBalance;
import com.cyrivel.muniu.logistics.bean.GasCardRechargeRecord;
import com.cyrivel.muniu.logistics.contract.GasCardRechargeView;
import com.cyrivel.muniu.logistics.contract.IdCountView;
import com.cyrivel.muniu.logistics.presenter.GasCardDetailPresenter;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;
import com.jaeger.library.StatusBarUtil;

import java.util.Date;
import java.util.List;

public class GasCardDetailActivity extends BasePresenterActivity<IdCountView> implements GasCardRechargeView {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txtTotal)
    TextView txtTotal;
    @BindView(R.id.txtUseable)
    TextView txtUseable;
    @BindView(R.id.txtUnCreditLoad)
    TextView txtUnCreditLoad;
    @BindView(R.id.txtSyncTime)
    TextView txtSyncTime;

    private GasCard gasCard;

    private AdapterGasCardRechargeRecord rechargeRecordAdapter;
    /**
     * currentPage is the last page applied to the adapter and is 0 before any load; hasMore comes
     * from the most recent response.
     */
    private int currentPage = 0;
    private boolean hasMore = true;

    public static void start(Context context, GasCard gasCard) {
        Intent intent = new Intent(context, GasCardDetailActivity.class);
        intent.putExtra("card", gasCard);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_card_detail);
        //设置状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.theme_color), 0);
        ButterKnife.bind(this);

        gasCard = getIntent().getParcelableExtra("card");
        if (gasCard != null) {
            txtTitle.setText(R.string.gas_card_detail);
            swipeRefreshLayout.setColorSchemeResources(R.color.theme_color);
            // Posted so that the first load and the spinner start only after the layout is
            // attached.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    presenter.getGasCardBalance(gasCard.getId());
                    presenter.getRechargeRecord(gasCard.getId(), 1);
                }
            });
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    presenter.getGasCardBalance(gasCard.getId());
                    presenter.getRechargeRecord(gasCard.getId(), 1);
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.divider_w0_h1_divider_color));
            rechargeRecordAdapter = new AdapterGasCardRechargeRecord();
            recyclerView.setAdapter(rechargeRecordAdapter);
            rechargeRecordAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
            rechargeRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // hasMore is checked when the posted runnable runs, so a response that arrives
                    // in between is taken into account.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (hasMore) {
                                presenter.getRechargeRecord(gasCard.getId(), currentPage + 1);
                            } else {
                                rechargeRecordAdapter.loadMoreEnd();
                            }
                        }
                    });
                }
            }, recyclerView);
        } else {
            finish();
        }
    }

    @Override
    protected IdCountView createPresenter() {
        return new GasCardDetailPresenter(application, this);
    }

    @Override
    public void onGasCardBalance(GasCardBalance balance) {
        if (balance != null) {
            txtTotal.setText(balance.getTotalAmountStr());
            txtUseable.setText(balance.getAvailableAmountStr());
            txtUnCreditLoad.setText(balance.getRechargingAmountStr());
            txtSyncTime.setText(balance.getLastSyncTimeStr());
        }
    }

    /**
     * Page 1 resets the list and clears the refresh spinner. Only the page right after currentPage
     * is appended, and any other page is dropped. For example, with currentPage 2, page 3 is
     * appended and currentPage becomes 3, but a second page 3 is then ignored. The load-more state
     * is still updated from hasMore in every case.
     */
    @Override
    public void onRechargesLoaded(List<GasCardRechargeRecord> records, int page, boolean hasMore, Date currentDate) {
        this.hasMore = hasMore;
        // The server's current date is handed to the adapter on every response, including pages
        // that are dropped.
        rechargeRecordAdapter.setDate(currentDate);
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
            currentPage = 1;
            rechargeRecordAdapter.setRecords(records);
        } else if (page == currentPage + 1) {
            currentPage = currentPage + 1;
            rechargeRecordAdapter.appendRecords(records);
        }
        if (hasMore) {
            rechargeRecordAdapter.loadMoreComplete();
        } else {
            rechargeRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRechargesLoadFailed(int page) {
        // Page 1 only stops the pull-to-refresh spinner; any other page goes to the
        // adapter.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            rechargeRecordAdapter.loadMoreFail();
        }
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }
}
