/*
 * Shows a paged, pull-to-refresh list of orders of one type and turns taps on an order's actions
 * into confirmations, presenter calls and screen launches. Every list request goes to the
 * presenter with the type from the fragment arguments and a page number. The presenter answers
 * through onOrderListLoaded or onOrdersLoadFailed, which keep currentPage and hasMore in step with
 * what the adapter shows. The adapter's action callbacks either ask the presenter for data, open a
 * prompt whose positive button calls the presenter, or start another activity. Confirmed actions
 * post an ExitEvent, and the ExitEvent handler here, like the user and payment handlers, empties
 * the list and asks for a lazy reload.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.order.CompleteOrderActivity;
import com.cyrivel.muniu.logistics.activity.order.FirstMoneyActivity;
import com.cyrivel.muniu.logistics.activity.order.OrderDetailActivity;
import com.cyrivel.muniu.logistics.activity.order.PayActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterOrder;
import com.cyrivel.muniu.logistics.base.LazyFragment;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.dialog2.BottomChoiceDialog;
import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.contract.IdEventView;
import com.cyrivel.muniu.logistics.contract.OrderListView;
import com.cyrivel.muniu.logistics.event.ExitEvent;
import com.cyrivel.muniu.logistics.event.PayFinishEvent;
import com.cyrivel.muniu.logistics.event.UserEvent;
import com.cyrivel.muniu.logistics.presenter.OrderFlowPresenterImpl;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view for list and action results and as the adapter's listener for
 * taps on an order's buttons.
 */
public class OrderFragment extends LazyFragment implements OrderListView, AdapterOrder.OnOrderActionListener {

  /**
   * Order type sent with every list request. It is read once in onCreate and falls back to "all"
   * when the argument key is absent.
   */
  private String orderType;

  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private AdapterOrder adapter;

  /**
   * Last page shown in the list. It is 0 until the first load, set to 1 when page one arrives, and
   * incremented only when the next page in sequence arrives.
   */
  private int currentPage;
  /**
   * Whether the last successful response said more pages exist; load-more requests are sent only
   * while it is true.
   */
  private boolean hasMore;

  /**
   * Created on the first cancel and reused afterwards, so its reason list is the one read at that
   * first creation.
   */
  private BottomChoiceDialog cancelReasonDialog;

  /**
   * Typed as IdEventView, but created as OrderFlowPresenterImpl in onCreate and released in
   * onDestroy.
   */
  private IdEventView presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getArguments() is null when the fragment is not created through newInstance, and this call
    // then throws NullPointerException.
    orderType = getArguments().getString("order_type", "all");
    presenter = new OrderFlowPresenterImpl(app, this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_order;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // super.onCreateView must come first. The lines below use swipeRefreshLayout and recyclerView,
    // which are only filled in during that call.
    View view = super.onCreateView(inflater, container, savedInstanceState);

    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // A pull always reloads page one, and onOrderListLoaded then replaces the whole list and
        // resets currentPage.
        presenter.getOrderList(orderType, 1);
      }
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider_w0_h10));

    adapter = new AdapterOrder();
    recyclerView.setAdapter(adapter);

    //set empty view
    adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null));

    // The adapter calls this when the user scrolls to the end. Example: with currentPage 2 and
    // hasMore true, page 3 is requested; with hasMore false, the footer goes to its end state and
    // no request is made.
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        if (hasMore) {
          presenter.getOrderList(orderType, currentPage + 1);
        } else {
          adapter.loadMoreEnd();
        }
      }
    }, recyclerView);

    adapter.setListener(this);

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Disposed in onDestroy rather than with the view, so the presenter lives as long as the
    // fragment itself.
    presenter.dispose();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UserEvent event) {
    // Emptying the adapter is what lets lazyLoadIfReady lead to a fetch, since lazyLoad does
    // nothing while data is still shown.
    adapter.setNewData(null);
    lazyLoadIfReady();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(ExitEvent event) {
    adapter.setNewData(null);
    lazyLoadIfReady();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(PayFinishEvent event) {
    adapter.setNewData(null);
    lazyLoadIfReady();
  }

  @Override
  protected void lazyLoad() {
    // A fetch starts only when adapter.getData() is null or empty. An already shown list is kept across
    // lazy loads.
    if (adapter.getData() == null || adapter.getData().size() == 0) {
      // Shows the refresh spinner for page one; the page-one result or page-one failure turns it
      // off again.
      swipeRefreshLayout.setRefreshing(true);
      presenter.getOrderList(orderType, 1);
    }
  }

  /**
   * The key written here must match the one read in onCreate. A null orderType is stored as given
   * and replaced by "all" on read.
   */
  public static OrderFragment newInstance(String orderType) {
    OrderFragment fragment = new OrderFragment();

    Bundle bundle = new Bundle();
    bundle.putString("order_type", orderType);
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public void onOrderListLoaded(List<Order> orderList, int page, boolean hasMore) {
    this.hasMore = hasMore;

    // Only page one or the page right after currentPage is accepted. Example: with currentPage 2,
    // a page 3 response is appended and currentPage becomes 3, while a repeated page 2 response is
    // ignored. hasMore and the footer are still updated from the ignored response.
    if (page == 1) {
      swipeRefreshLayout.setRefreshing(false);
      currentPage = 1;

      // Page one replaces the adapter data, so a refresh drops any pages appended earlier.
      adapter.setNewData(orderList);
    } else if (page == currentPage + 1) {
      currentPage = currentPage + 1;
      adapter.addData(orderList);
    }

    // Sets the footer for the next scroll: loadMoreComplete lets another load-more request fire,
    // while loadMoreEnd stops them.
    if (hasMore) {
      adapter.loadMoreComplete();
    } else {
      adapter.loadMoreEnd();
    }
  }

  /**
   * Empties the list without fetching; the next lazyLoad requests page one because the adapter is
   * then empty.
   */
  public void clearOrderList() {
    adapter.setNewData(null);
  }

  @Override
  public void onOrdersLoadFailed(int page) {
    // page 1 is a refresh, any other page a load-more request
    if (page == 1) {
      swipeRefreshLayout.setRefreshing(false);
    } else {
      adapter.loadMoreFail();
    }
  }

  @Override
  public void onCancel(final Order order) {
    if (cancelReasonDialog == null) {
      cancelReasonDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.reason_of_cancel),
          dataManager.getConfig().getCancelOrderReasonList());
    }

    // The listener is replaced on every call, so it captures the order being cancelled now and not
    // the one from the first call.
    cancelReasonDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
      @Override
      public void onItemClick(DialogFragment dialog, int position) {
        dialog.dismissAllowingStateLoss();

        // position indexes the reason list read again from the config. It matches the dialog's
        // items only while that list is unchanged since the dialog was built.
        presenter.cancelOrder(order.getId(),
            dataManager.getConfig().getCancelOrderReasonList().get(position).getCode());
      }
    });
    cancelReasonDialog.show(fragmentManager, "mCancelOrderDialog");
  }

  @Override
  public void onComplete(Order order) {
    // Only the order's id is used here; the presenter fetches the detail for that id.
    presenter.getOrderDetail(order.getId());
  }

  @Override
  public void onItemClick(Order order) {
    OrderDetailActivity.launch(getActivity(), order.getId());
  }

  @Override
  public void onProductDelivered(Order order) {
    // All confirmation prompts here share the tag "promptDialog". A dialog still registered under
    // that tag is found first and removed before a new one is shown.
    final PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("promptDialog");
    if (oldDialog != null) {
      // commit schedules the removal instead of running it at once, so the new dialog is shown
      // with the same tag right after.
      fragmentManager.beginTransaction().remove(oldDialog).commit();
    }

    final PromptDialog newDialog =
        PromptDialog.newInstance(getString(R.string.goods_delivered),
            getString(R.string.goods_delivered_prompt));
    newDialog.setListener(new PromptDialog.PromptListener() {
      @Override
      public void onPositive(DialogFragment dialogFragment) {
        // Only the positive button acts; the negative handler is empty, so dismissing the prompt
        // sends nothing.
        presenter.confirmProductDelivered(order.getId());
      }

      @Override
      public void onNegative(DialogFragment dialogFragment) {
      }
    });
    newDialog.show(fragmentManager, "promptDialog");
  }

  @Override
  public void onProductArrived(Order order) {
    // Same old-dialog removal as in onProductDelivered, this time before the arrival prompt.
    final PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("promptDialog");
    if (oldDialog != null) {
      fragmentManager.beginTransaction().remove(oldDialog).commit();
    }

    final PromptDialog newDialog =
        PromptDialog.newInstance(getString(R.string.goods_arrived),
            getString(R.string.goods_arrived_prompt));
    newDialog.setListener(new PromptDialog.PromptListener() {
      @Override
      public void onPositive(DialogFragment dialogFragment) {
        presenter.confirmProductArrived(order.getId());
      }

      @Override
      public void onNegative(DialogFragment dialogFragment) {
      }
    });
    newDialog.show(fragmentManager, "promptDialog");
  }

  @Override
  public void onOrderFinished(String message) {
    // Each confirmed action below follows the same pattern: post ExitEvent, then show the result
    // text with that action's string resource.
    EventBus.getDefault().post(new ExitEvent());
    showMessage(message, R.string.order_finish_confirmed);
  }

  @Override
  public void onOrderCancelled(String message) {
    EventBus.getDefault().post(new ExitEvent());
    showMessage(message, R.string.order_canceled);
  }

  @Override
  public void onTruckDepartConfirmed(String message) {
    EventBus.getDefault().post(new ExitEvent());
    showMessage(message, R.string.truck_depart_confirmed);
  }

  @Override
  public void onProductArriveConfirmed(String message) {
    EventBus.getDefault().post(new ExitEvent());
    showMessage(message, R.string.product_arrive_confirmed);
  }

  @Override
  public void onConfirmTruckDepart(Order order) {
    // Same tag handling as the other prompts; the positive button sends the departure confirmation
    // for this order's id.
    final PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("promptDialog");

    if (oldDialog != null) {
      fragmentManager.beginTransaction().remove(oldDialog).commit();
    }

    final PromptDialog newDialog =
        PromptDialog.newInstance(getString(R.string.arrived_load_goods_site),
            getString(R.string.arrived_load_goods_site_prompt));
    newDialog.setListener(new PromptDialog.PromptListener() {

      @Override
      public void onPositive(DialogFragment dialogFragment) {
        presenter.confirmTruckDepart(order.getId());
      }

      @Override
      public void onNegative(DialogFragment dialogFragment) {
      }
    });
    newDialog.show(fragmentManager, "promptDialog");
  }

  @Override
  public void onProductDeliverConfirmed(String message) {
    EventBus.getDefault().post(new ExitEvent());
    showMessage(message, R.string.product_deliver_confirmed);
  }

  @Override
  public void onPayFirstMoney(Order order) {
    // Fetches the first-money details by the order's id instead of opening a screen directly.
    presenter.getFirstMoneyInfo(order.getId());
  }

  @Override
  public void onOrderWithMoney(Order order, FirstMoney firstMoney) {
    FirstMoneyActivity.start(getActivity(), order, firstMoney);
  }

  @Override
  public void onPayEndMoney(Order order) {
    presenter.getEndMoneyInfo(order.getId());
  }

  @Override
  public void onEndMoney(EndMoney endMoney) {
    // The pay screen gets the end-money record's uuid, its amount from getEndMoneyAmountD and a
    // label string for the amount.
    PayActivity.launch(getActivity(), endMoney.getUuid(), endMoney.getEndMoneyAmountD(), getString(R.string.pay_end_money_amount));
  }

  @Override
  public void onOrder(Order order) {
    CompleteOrderActivity.start(getActivity(), order);
  }

  @Override
  public void onFinish(Order order) {
    final PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("promptDialog");
    if (oldDialog != null) {
      fragmentManager.beginTransaction().remove(oldDialog).commit();
    }

    final PromptDialog newDialog =
        PromptDialog.newInstance(getString(R.string.confirm_order_finished), getString(R.string.confirm_order_finished_prompt));
    newDialog.setListener(new PromptDialog.PromptListener() {
      @Override
      public void onPositive(DialogFragment dialogFragment) {
        // The finish request is sent only from the positive button, using this order's id.
        presenter.finishOrder(order.getId());
      }

      @Override
      public void onNegative(DialogFragment dialogFragment) {
      }
    });
    newDialog.show(fragmentManager, "promptDialog");
  }
}
