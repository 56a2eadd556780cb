/*
 * Lets the user pick a gas card from a refreshable list and returns it to the caller as an
 * activity result. The presenter loads the list either for one truck or, when no truck id was
 * given, for the current user's motorcade. onGasCardList and onGasCardEmpty both end the refresh
 * spinner. Tapping a row sends that card back with result code 97 and closes the screen.
 */
package com.cyrivel.muniu.logistics.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterGasCard;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.GasCard;
import com.cyrivel.muniu.logistics.contract.GasCardListView;
import com.cyrivel.muniu.logistics.contract.IdTimeView;
import com.cyrivel.muniu.logistics.presenter.GasCardListPresenter;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;

import java.util.List;

public class GasCardChooseActivity extends BasePresenterActivity<IdTimeView> implements GasCardListView {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AdapterGasCard adapter;
    /**
     * 0 means no truck was passed, which switches loading to the motorcade's available cards.
     */
    private long truckId;

    public static void start(Activity activity, long truckId, int requestCode) {
        Intent intent = new Intent(activity, GasCardChooseActivity.class);
        intent.putExtra("truck_id", truckId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Started from the fragment, so the result arrives in that fragment's onActivityResult.
     */
    public static void startFromFragment(Fragment fragment, long truckId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), GasCardChooseActivity.class);
        intent.putExtra("truck_id", truckId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_card_choose);
        ButterKnife.bind(this);
        truckId = getIntent().getLongExtra("truck_id", 0);
        txtTitle.setText(R.string.gas_card_choose);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a truck id, load by the motorcade of the current user
                if (truckId == 0) {
                    presenter.getAvailableGasCardList(accountManager.getMotorcade().getMotorcadeInfo().getId());
                } else {
                    presenter.getGasCardListByTruckId(truckId);
                }
            }
        });
        // setRefreshing(true) does not call the refresh listener, so the first load repeats the
        // listener's branch itself. It runs 100 ms after onCreate with the spinner already
        // showing.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                if (truckId == 0) {
                    presenter.getAvailableGasCardList(accountManager.getMotorcade().getMotorcadeInfo().getId());
                } else {
                    presenter.getGasCardListByTruckId(truckId);
                }
            }
        }, 100);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.divider_w0_h1_divider_color));
        adapter = new AdapterGasCard();
        recyclerView.setAdapter(adapter);
        // The adapter shows this view while it holds no items, including before the first load
        // returns.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // The tapped card is taken from the activity's adapter field, not the callback's
                // parameter; callers read it under the gas_card key.
                data.putExtra("gas_card", GasCardChooseActivity.this.adapter.getItem(position));
                // 97 is the result code callers check for a chosen card; backing out sets no
                // result data.
                setResult(97, data);
                finish();
            }
        });
    }

    @Override
    protected IdTimeView createPresenter() {
        return new GasCardListPresenter(application, this);
    }

    @Override
    public void onGasCardList(List<GasCard> list) {
        swipeRefreshLayout.setRefreshing(false);
        // setNewData replaces the whole list, so each refresh shows only the latest result.
        adapter.setNewData(list);
    }

    @Override
    public void onGasCardEmpty() {
        // Only the spinner stops; the adapter keeps whatever list it held before.
        swipeRefreshLayout.setRefreshing(false);
    }
}
