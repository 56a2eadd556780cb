/*
 * Shows a paged list of motorcade orders and turns each row action into a confirmation prompt, a
 * presenter request or another screen. The presenter answers through the OrderView callbacks.
 * onOrdersLoaded and onOrdersLoadFailed keep pageIndex and hasMore in step with the adapter, so
 * pull-to-refresh restarts at page 1 and reaching the end of the list asks for pageIndex + 1.
 * Successful status changes (finish, cancel, depart, arrive, deliver) post an ExitEvent, and the
 * ExitEvent and PayFinishEvent handlers reload page 1 with the refresh indicator on. Payment is
 * two steps: a row asks the presenter for first or end money info, and onOrderWithMoney or
 * onEndMoney opens the matching payment screen.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.order.CompleteOrderActivity;
import com.cyrivel.muniu.logistics.activity.order.FirstMoneyActivity;
import com.cyrivel.muniu.logistics.activity.order.OrderDetailActivity;
import com.cyrivel.muniu.logistics.activity.order.PayActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterMotorcadeOrder;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.contract.IdStatusView;
import com.cyrivel.muniu.logistics.contract.OrderView;
import com.cyrivel.muniu.logistics.event.ExitEvent;
import com.cyrivel.muniu.logistics.event.PayFinishEvent;
import com.cyrivel.muniu.logistics.presenter.OrderPresenter;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.dialog2.BottomChoiceDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MotorcadeOrderActivity extends BasePresenterActivity<IdStatusView> implements OrderView, AdapterMotorcadeOrder.OrderListener {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AdapterMotorcadeOrder adapter;
    /**
     * Last page number merged into the adapter. A page-1 result sets it to 1, and it goes up only
     * when the next consecutive page arrives.
     */
    private int pageIndex;
    /**
     * The hasMore flag from the latest result. It decides whether a load-more request fetches
     * pageIndex + 1 or ends paging.
     */
    private boolean hasMore;

    /**
     * Created on the first cancel and reused after that, so the reason list goes into the dialog
     * once. Its click listener is replaced on every cancel so that it uses the current order.
     */
    private BottomChoiceDialog cancelReasonDialog;

    @Override
    protected IdStatusView createPresenter() {
        // The presenter is built with this activity, which implements OrderView, so its results
        // come back through the callbacks below.
        return new OrderPresenter(application, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motorcade_order);
        ButterKnife.bind(this);
        txtTitle.setText(R.string.motorcade_order);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for page 1. onOrdersLoaded then resets pageIndex and
                // replaces every row.
                presenter.getMotorcadeOrderList(1);
            }
        });
        // initial load of the first page with the refresh indicator shown
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getMotorcadeOrderList(1);
            }
        }, 100);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.divider_w0_h10));
        adapter = new AdapterMotorcadeOrder();
        recyclerView.setAdapter(adapter);
        // Inflated without a parent. The adapter shows it in place of rows when its data is empty,
        // for example when page 1 returns no orders.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting defers the hasMore check until after the adapter's load-more callback
                // has returned.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the last result said there are no more pages, the footer switches to
                        // its end state and no request is sent.
                        if (hasMore) {
                            presenter.getMotorcadeOrderList(pageIndex + 1);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                });
            }
        }, recyclerView);
        // Row clicks and row buttons are routed to this activity's OrderListener methods.
        adapter.setListener(this);
    }

    @Override
    public void onOrdersLoaded(List<Order> orders, int page, boolean hasMore) {
        // Stored before the branches below, so the next load-more uses the newest flag even when
        // this page is dropped.
        this.hasMore = hasMore;
        // Example: with pageIndex 2, a page-3 result is appended and pageIndex becomes 3. A late
        // page-2 result matches neither branch and is ignored, but hasMore and the footer state
        // are still updated.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
            pageIndex = 1;
            // setNewData replaces the list, so a refresh discards all pages appended earlier.
            adapter.setNewData(orders);
        } else if (page == pageIndex + 1) {
            // only append the page that directly follows the last loaded one
            pageIndex++;
            adapter.addData(orders);
        }

        // The footer is updated in every case, including an ignored page, so its loading state is
        // always released.
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onOrdersLoadFailed(int page) {
        // A page-1 failure only stops the pull indicator and leaves the current rows in place. A
        // later-page failure marks the footer as failed and leaves pageIndex unchanged, so a retry
        // asks for the same page again.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onEndMoney(EndMoney endMoney) {
        // PayActivity receives the uuid and end amount from the presenter's result, together with
        // a label string.
        PayActivity.launch(this, endMoney.getUuid(), endMoney.getEndMoneyAmountD(), getString(R.string.pay_end_money_amount));
    }

    @Override
    public void onOrderFinished(String msg) {
        // The ExitEvent reaches subscribers such as onMessageEvent(ExitEvent) below, which reloads
        // page 1 so the row shows its new status.
        EventBus.getDefault().post(new ExitEvent());
        showToastOrRes(msg, R.string.order_finish_confirmed);
    }

    @Override
    public void onOrderCancelled(String msg) {
        EventBus.getDefault().post(new ExitEvent());
        showToastOrRes(msg, R.string.order_canceled);
    }

    @Override
    public void onTruckDepartConfirmed(String msg) {
        EventBus.getDefault().post(new ExitEvent());
        showToastOrRes(msg, R.string.truck_depart_confirmed);
    }

    @Override
    public void onProductArriveConfirmed(String msg) {
        EventBus.getDefault().post(new ExitEvent());
        showToastOrRes(msg, R.string.product_arrive_confirmed);
    }

    @Override
    public void onOrder(Order order) {
        CompleteOrderActivity.start(this, order);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @Override
    public void onProductDeliverConfirmed(String msg) {
        EventBus.getDefault().post(new ExitEvent());
        showToastOrRes(msg, R.string.product_deliver_confirmed);
    }

    @Override
    public void onPayFirstMoney(Order order) {
        // This only requests the first-money info. The payment screen opens from onOrderWithMoney,
        // which receives the order together with its FirstMoney.
        presenter.getFirstMoneyInfo(order.getId());
    }

    @Override
    public void onProductArrived(final Order order) {
        // All four confirmation prompts share the tag "promptDialog". Any prompt still attached is
        // removed first, so repeated taps do not stack dialogs.
        PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("promptDialog");
        if (oldDialog != null)
            fragmentManager.beginTransaction().remove(oldDialog).commit();
        PromptDialog dialog = PromptDialog.newInstance(getString(R.string.goods_arrived), getString(R.string.goods_arrived_prompt));
        dialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment fragment) {
                // Nothing is sent until the user confirms. The negative button only closes the
                // prompt. On success onProductArriveConfirmed posts the ExitEvent that reloads the
                // list.
                presenter.confirmProductArrived(order.getId());
            }

            @Override
            public void onNegative(DialogFragment fragment) {

            }
        });
        dialog.show(fragmentManager, "promptDialog");

    }

    @Override
    public void onProductDelivered(final Order order) {
        PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("promptDialog");
        if (oldDialog != null)
            fragmentManager.beginTransaction().remove(oldDialog).commit();
        PromptDialog dialog = PromptDialog.newInstance(getString(R.string.goods_delivered), getString(R.string.goods_delivered_prompt));
        dialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment fragment) {
                // On success onProductDeliverConfirmed runs, which posts an ExitEvent.
                presenter.confirmProductDelivered(order.getId());
            }

            @Override
            public void onNegative(DialogFragment fragment) {

            }
        });
        dialog.show(fragmentManager, "promptDialog");
    }

    @Override
    public void onConfirmTruckDepart(final Order order) {
        PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("promptDialog");
        if (oldDialog != null)
            fragmentManager.beginTransaction().remove(oldDialog).commit();
        PromptDialog dialog = PromptDialog.newInstance(getString(R.string.arrived_load_goods_site), getString(R.string.arrived_load_goods_site_prompt));
        dialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment fragment) {
                // On success onTruckDepartConfirmed runs, which posts an ExitEvent.
                presenter.confirmTruckDepart(order.getId());
            }

            @Override
            public void onNegative(DialogFragment fragment) {

            }
        });
        dialog.show(fragmentManager, "promptDialog");
    }

    @Override
    public void onFinish(final Order order) {
        PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("promptDialog");
        if (oldDialog != null)
            fragmentManager.beginTransaction().remove(oldDialog).commit();
        PromptDialog dialog = PromptDialog.newInstance(getString(R.string.confirm_order_finished), getString(R.string.confirm_order_finished_prompt));
        dialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment fragment) {
                // On success onOrderFinished runs, which posts an ExitEvent.
                presenter.finishOrder(order.getId());
            }

            @Override
            public void onNegative(DialogFragment fragment) {

            }
        });
        dialog.show(fragmentManager, "promptDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExitEvent event) {
        // The indicator is turned on by hand because this reload is not started by a pull gesture.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getMotorcadeOrderList(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayFinishEvent event) {
        swipeRefreshLayout.setRefreshing(true);
        presenter.getMotorcadeOrderList(1);
    }

    @Override
    public void onItemClick(Order order) {
        OrderDetailActivity.launch(this, order.getId());
    }

    @Override
    public void onComplete(Order order) {
        // Requests the order detail instead of opening a screen here.
        presenter.getOrderDetail(order.getId());
    }

    @Override
    public void onCancel(final Order order) {
        if (cancelReasonDialog == null) {
            cancelReasonDialog = BottomChoiceDialog.newParcelableInstance(
                    getString(R.string.reason_of_cancel),
                    dataManager.getConfig().getCancelOrderReasonList());
        }
        cancelReasonDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
            @Override
            public void onItemClick(DialogFragment fragment, int which) {
                fragment.dismissAllowingStateLoss();
                // which is a position in the same config list that built the dialog, so it selects
                // that reason's code. The list is read again from the config at this point.
                presenter.cancelOrder(order.getId(), dataManager.getConfig().getCancelOrderReasonList().get(which).getCode());
            }
        });
        // The same instance is shown again under a fixed tag on each cancel.
        cancelReasonDialog.show(fragmentManager, "mCancelOrderDialog");
    }

    @Override
    public void onOrderWithMoney(Order order, FirstMoney firstMoney) {
        FirstMoneyActivity.start(this, order, firstMoney);
    }

    @Override
    public void onPayEndMoney(Order order) {
        presenter.getEndMoneyInfo(order.getId());
    }

}
