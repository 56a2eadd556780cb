/*
 * Lists the motorcade's trucks in a paged, pull-to-refresh list, and either manages them (add,
 * delete, open details) or, when started for a result, lets the user pick one and returns it.
 * onCreate reads the "type" extra into mode, sets up the title bar and adapter, and asks the
 * presenter for page 1. The presenter reports through onTrucksLoaded and onTrucksLoadFailed, which
 * keep pageNumber and hasMore for the load-more listener. In choose mode the adapter switches
 * between choosing (2) and managing (1), and back navigation returns to choosing before it closes
 * the screen. A delete goes through a confirm dialog and the presenter, then onTruckDeleted.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterMotorcadeTruck;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.cyrivel.muniu.logistics.contract.MotorcadeTruckView;
import com.cyrivel.muniu.logistics.contract.PagingView;
import com.cyrivel.muniu.logistics.event.LoginEvent;
import com.cyrivel.muniu.logistics.presenter.MotorcadeTruckPresenter;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TruckManageActivity extends BasePresenterActivity<PagingView> implements MotorcadeTruckView, AdapterMotorcadeTruck.TruckListener {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgRightMenu)
    ImageView imgRightMenu;
    @BindView(R.id.txtRightMenu)
    TextView txtRightMenu;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AdapterMotorcadeTruck adapter;

    /**
     * pageNumber is the last page merged into the adapter, and load-more asks for pageNumber + 1.
     * hasMore is the flag from the most recent response.
     */
    private int pageNumber;
    private boolean hasMore;
    // 1: manage trucks, 2: choose a truck and return it to the caller
    private int mode;

    /**
     * Starts the screen in choose mode (type 2) for a result. A plain start without this extra
     * falls back to type 1 in onCreate. A picked truck comes back with result code 107 under the
     * "truck" extra.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TruckManageActivity.class);
        intent.putExtra("type", 2);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The plus icon is visible only while the manage view is shown.
     */
    @OnClick(R.id.imgRightMenu)
    public void addTruck() {
        startActivity(new Intent(this, AddTruckActivity.class));
    }

    /**
     * The hardware back key in onKeyDown follows the same two branches.
     */
    @OnClick(R.id.imgBack)
    public void finishActivity() {
        // in choose mode, leaving the manage view goes back to choosing
        if (mode == 2 && adapter.getMode() == 1) {
            adapter.setMode(2);
            txtTitle.setText(R.string.truck_choose);
            imgRightMenu.setVisibility(View.GONE);
            txtRightMenu.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * Reachable only while txtRightMenu is visible, which is the choosing view of choose mode. It
     * hides itself and shows the plus icon.
     */
    @OnClick(R.id.txtRightMenu)
    public void manageTruck() {
        adapter.setMode(1);
        txtTitle.setText(R.string.truck_manage);
        imgRightMenu.setVisibility(View.VISIBLE);
        txtRightMenu.setVisibility(View.GONE);
    }

    @Override
    protected PagingView createPresenter() {
        return new MotorcadeTruckPresenter(application, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_manage);
        ButterKnife.bind(this);

        // Any value other than 2 takes the manage branch below.
        mode = getIntent().getIntExtra("type", 1);

        // Both right-menu views get their content here whatever the mode; the mode only decides
        // which one is visible.
        imgRightMenu.setImageResource(R.drawable.icon_plus);
        txtRightMenu.setText(R.string.manage);

        if (mode == 2) {
            txtTitle.setText(R.string.truck_choose);
            imgRightMenu.setVisibility(View.GONE);
            txtRightMenu.setVisibility(View.VISIBLE);
        } else {
            txtTitle.setText(R.string.truck_manage);
            imgRightMenu.setVisibility(View.VISIBLE);
            txtRightMenu.setVisibility(View.GONE);
        }

        // A pull always restarts from page 1, so onTrucksLoaded resets pageNumber and replaces the
        // rows.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getMotorcadeTruckList(1);
            }
        });
        // The first load runs 100 ms later through the view's queue. It shows the spinner and
        // requests page 1 the same way a pull does.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getMotorcadeTruckList(1);
            }
        }, 100);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.divider_w0_h10));
        // The adapter starts in the launch mode and is switched later with setMode.
        adapter = new AdapterMotorcadeTruck(mode);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        // The request is posted to the RecyclerView instead of running inside the callback. When
        // the last response said there is nothing more, the footer is ended and no request is
        // sent.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasMore) {
                            presenter.getMotorcadeTruckList(pageNumber + 1);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                });
            }
        }, recyclerView);
        adapter.setListener(this);
    }

    /**
     * Returning true for the back key keeps the default handling from also closing the screen
     * while the view switches back to choosing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mode == 2 && adapter.getMode() == 1) {
                adapter.setMode(2);
                txtTitle.setText(R.string.truck_choose);
                imgRightMenu.setVisibility(View.GONE);
                txtRightMenu.setVisibility(View.VISIBLE);
            } else {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * After a LoginEvent, the list reloads from page 1 with the spinner shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        swipeRefreshLayout.setRefreshing(true);
        presenter.getMotorcadeTruckList(1);
    }

    @Override
    public void onTrucksLoaded(List<MotorcadeTruck> list, int pageNumber, boolean hasMore) {
        this.hasMore = hasMore;

        // Example: with pageNumber 3, a page 4 response is appended and pageNumber becomes 4. A
        // late page 3 or an early page 5 is dropped, but it still sets hasMore and the footer
        // state below.
        if (pageNumber == 1) {
            swipeRefreshLayout.setRefreshing(false);
            this.pageNumber = 1;
            adapter.setNewData(list);
        } else if (pageNumber == this.pageNumber + 1) {
            this.pageNumber++;
            adapter.addData(list);
        }

        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * A failed page 1 only stops the spinner and keeps the old rows. A failed later page marks the
     * footer failed, and pageNumber stays the same, so the next load-more asks for that page
     * again.
     */
    @Override
    public void onTrucksLoadFailed(int page) {
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onTruckDeleted(String msg, long truckId) {
        // The row is removed by id, not by position, so it matches even if the list changed while
        // the request was pending.
        showToastOrRes(msg, R.string.truck_deleted);
        adapter.removeById(truckId);
    }

    @Override
    public void onDelete(final int position) {
        // An old prompt under the same tag is removed first, so at most one delete prompt is shown
        // at a time.
        PromptDialog deleteDialog = (PromptDialog) fragmentManager.findFragmentByTag("deleteDialog");
        if (deleteDialog != null) {
            fragmentManager.beginTransaction().remove(deleteDialog).commit();
        }

        deleteDialog = PromptDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.whether_delete_this_truck));
        deleteDialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                // Confirming sends the id of the truck at that position. The row is removed only
                // when onTruckDeleted reports back with that id.
                presenter.deleteTruck(adapter.getItem(position).getId());
            }

            @Override
            public void onNegative(DialogFragment dialog) {

            }
        });
        deleteDialog.show(fragmentManager, "deleteDialog");
    }

    /**
     * In the choosing view the truck goes back under "truck" with result 107, which
     * CompleteOrderActivity checks for request 37. In the manage view the row opens the truck's
     * details by id.
     */
    @Override
    public void onItemClick(int position) {
        MotorcadeTruck truck = adapter.getItem(position);
        if (adapter.getMode() == 2) {
            Intent intent = new Intent();
            intent.putExtra("truck", truck);
            setResult(107, intent);
            finish();
        } else {
            TruckDetailActivity.start(this, truck.getId());
        }
    }
}
