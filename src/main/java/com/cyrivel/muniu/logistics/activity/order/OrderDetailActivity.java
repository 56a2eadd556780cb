/*
 * Shows the details of one order, identified by the id that launch puts in the Intent, and offers
 * the actions the order's current state allows. onCreate reads the id, sets up the contacts list
 * and asks the presenter for the order; the presenter answers through onOrder, which fills every
 * field and shows or hides each fee row and action button from the order's flags. Action buttons
 * call the presenter, most of them after a confirmation dialog. The presenter reports results back
 * through the OrderActionView callbacks, which post an ExitEvent and show a toast. The ExitEvent
 * and PayFinishEvent subscribers reload the order by the same id, so orderId is the shared key for
 * every request, and order holds the last loaded copy.
 */
package com.cyrivel.muniu.logistics.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterContactsSite;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.contract.IdFlagView;
import com.cyrivel.muniu.logistics.contract.OrderActionView;
import com.cyrivel.muniu.logistics.event.ExitEvent;
import com.cyrivel.muniu.logistics.event.PayFinishEvent;
import com.cyrivel.muniu.logistics.presenter.OrderDetailPresenterImpl;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.dialog2.BottomChoiceDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for OrderDetailPresenterImpl: the presenter is created with this activity as
 * its callback target, and each callback below redraws the screen or moves on to another screen.
 */
public class OrderDetailActivity extends BasePresenterActivity<IdFlagView>
        implements OrderActionView {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.lytOrderInfo)
    LinearLayout lytOrderInfo;
    @BindView(R.id.lytDriverInfo)
    LinearLayout lytDriverInfo;
    @BindView(R.id.lytCaptainInfo)
    LinearLayout lytCaptainInfo;

    @BindView(R.id.txtCaptainName)
    TextView txtCaptainName;
    @BindView(R.id.txtCaptainPhone)
    TextView txtCaptainPhone;
    @BindView(R.id.txtDriverName)
    TextView txtDriverName;
    @BindView(R.id.txtDriverPhone)
    TextView txtDriverPhone;
    @BindView(R.id.txtFrontPlateNumber)
    TextView txtFrontPlateNumber;
    @BindView(R.id.txtBehindPlateNumber)
    TextView txtBehindPlateNumber;
    @BindView(R.id.txtGasCardNumber)
    TextView txtGasCardNumber;
    @BindView(R.id.txtBankCardInfo)
    TextView txtBankCardInfo;
    @BindView(R.id.txtBankCardNumber)
    TextView txtBankCardNumber;
    @BindView(R.id.txtOriginalNo)
    TextView txtOriginalNo;
    @BindView(R.id.txtSpecialLine)
    TextView txtSpecialLine;
    @BindView(R.id.txtDepartTruckTime)
    TextView txtDepartTruckTime;
    @BindView(R.id.txtLoadProductTime)
    TextView txtLoadProductTime;
    @BindView(R.id.txtPercent)
    TextView txtPercent;
    @BindView(R.id.txtOrderMoney)
    TextView txtOrderMoney;
    @BindView(R.id.lytGasCardMoney)
    LinearLayout lytGasCardMoney;
    @BindView(R.id.txtGasCardMoney)
    TextView txtGasCardMoney;
    @BindView(R.id.lytBankCardMoney)
    LinearLayout lytBankCardMoney;
    @BindView(R.id.txtBankCardMoney)
    TextView txtBankCardMoney;
    @BindView(R.id.lytContractGasFee)
    LinearLayout lytContractGasFee;
    @BindView(R.id.txtContractGasFee)
    TextView txtContractGasFee;
    @BindView(R.id.lytContractEtcFee)
    LinearLayout lytContractEtcFee;
    @BindView(R.id.txtContractEtcFee)
    TextView txtContractEtcFee;
    @BindView(R.id.txtRequirement)
    TextView txtRequirement;
    @BindView(R.id.txtMemo)
    TextView txtMemo;
    @BindView(R.id.txtOrderSn)
    TextView txtOrderSn;
    @BindView(R.id.txtOrderTime)
    TextView txtOrderTime;
    @BindView(R.id.txtMakeDealTime)
    TextView txtMakeDealTime;
    @BindView(R.id.lytGasCardNo)
    LinearLayout lytGasCardNo;

    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnComplete)
    Button btnComplete;
    @BindView(R.id.btnPayFirstMoney)
    Button btnPayFirstMoney;
    @BindView(R.id.btnPayEndMoney)
    Button btnPayEndMoney;
    @BindView(R.id.btnArrivedLoadGoodsSite)
    Button btnArrivedLoadGoodsSite;
    @BindView(R.id.btnProductArrived)
    Button btnProductArrived;
    @BindView(R.id.btnProductDelivered)
    Button btnProductDelivered;
    @BindView(R.id.btnFinished)
    Button btnFinished;

    @BindView(R.id.imgOrder)
    ImageView imgOrder;
    @BindView(R.id.imgDriver)
    ImageView imgDriver;
    @BindView(R.id.imgCaptain)
    ImageView imgCaptain;
    @BindView(R.id.imgContacts)
    ImageView imgContacts;

    @BindView(R.id.lytMatchTruckCost)
    LinearLayout lytMatchTruckCost;
    @BindView(R.id.txtMatchTruckCost)
    TextView txtMatchTruckCost;
    @BindView(R.id.lytHandle)
    LinearLayout lytHandle;
    @BindView(R.id.lytCaptain)
    LinearLayout lytCaptain;

    @BindView(R.id.txtGoodsDesc)
    TextView txtGoodsDesc;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created on the first cancel click and reused for every later cancel click, so the reason
     * list is read from the config only once.
     */
    private BottomChoiceDialog cancelReasonDialog;

    private AdapterContactsSite contactsAdapter;

    /**
     * Last order delivered to onOrder, or null before the first load; completeInfo and
     * onFirstMoneyLoaded read it.
     */
    private Order order;

    /**
     * Id read from the Intent in onCreate; every presenter request on this screen uses it,
     * including the reloads triggered by events.
     */
    private long orderId;

    /**
     * Entry point for opening the screen; the key "order_id" must match the key onCreate reads, or
     * the screen would load id 0.
     */
    public static void launch(Context context, long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // If the extra is missing, the default 0 is stored and still passed to getOrderDetail.
        orderId = getIntent().getLongExtra("order_id", 0L);
        // 初始化界面
        init();
        // Runs after init so that contactsAdapter already exists when onOrder calls setContacts on
        // it.
        presenter.getOrderDetail(orderId);
    }

    private void init() {
        txtTitle.setText(R.string.order_detail);
        // 初始化RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.divider_w0_h10));
        // Single adapter kept for the activity's lifetime; each onOrder call refills it instead of
        // creating a new adapter.
        contactsAdapter = new AdapterContactsSite();
        recyclerView.setAdapter(contactsAdapter);
    }

    @Override
    protected IdFlagView createPresenter() {
        // The activity passes itself, so the presenter's results arrive in the OrderActionView
        // methods of this class.
        return new OrderDetailPresenterImpl(application, this);
    }

    @Override
    public void onOrder(Order order) {
        // The field is replaced even when the new value is null, but the views are only rewritten
        // for a non-null order, so a null result leaves the previous contents on screen.
        this.order = order;
        if (order != null) {
            // In motorcade mode both the captain header and the captain details are shown and
            // filled; otherwise both are hidden and the captain texts keep whatever they held
            // before.
            if (order.isMotorcadeMode()) {
                lytCaptain.setVisibility(View.VISIBLE);
                lytCaptainInfo.setVisibility(View.VISIBLE);
                txtCaptainPhone.setText(this.order.getCaptainPhone());
                txtCaptainName.setText(this.order.getCaptainName());
            } else {
                lytCaptain.setVisibility(View.GONE);
                lytCaptainInfo.setVisibility(View.GONE);
            }
            // The driver, vehicle and card fields are copied as they are and are set whatever the
            // order type.
            txtDriverPhone.setText(this.order.getDriverPhone());
            txtDriverName.setText(this.order.getDriverName());
            txtFrontPlateNumber.setText(this.order.getFrontPlateNumber());
            txtBehindPlateNumber.setText(this.order.getBehindPlateNumber());
            txtGasCardNumber.setText(this.order.getGasCardNumber());
            txtBankCardNumber.setText(this.order.getBankCardNumberStr());
            txtBankCardInfo.setText(this.order.getBankCardInfo());
            txtOriginalNo.setText(this.order.getOriginalNo());
            txtSpecialLine.setText(this.order.getSpecialLine());
            txtDepartTruckTime.setText(this.order.getDepartTruckTimeStr());
            txtLoadProductTime.setText(this.order.getLoadProductTimeStr());
            // 配车方式
            txtPercent.setText(this.order.getAllotTruckType());
            txtOrderMoney.setText(this.order.getAmountCNY());
            txtGoodsDesc.setText(this.order.getGoodsDesc());
            // 司机油卡金额
            if (this.order.isShowGasCardFee()) {
                lytGasCardMoney.setVisibility(View.VISIBLE);
                txtGasCardMoney.setText(this.order.getGasCardMoneyCNY());
            } else {
                lytGasCardMoney.setVisibility(View.GONE);
            }
            // 司机银行卡运费
            if (this.order.isShowBankCardFee()) {
                lytBankCardMoney.setVisibility(View.VISIBLE);
                txtBankCardMoney.setText(this.order.getBankCardMoneyCNY());
            } else {
                lytBankCardMoney.setVisibility(View.GONE);
            }
            // 配车费
            if (this.order.isShowAllotTruckFee()) {
                lytMatchTruckCost.setVisibility(View.VISIBLE);
                txtMatchTruckCost.setText(this.order.getMatchTruckCostCNY());
            } else {
                lytMatchTruckCost.setVisibility(View.GONE);
            }
            // 合同油费
            if (this.order.isShowContractGasCardFee()) {
                lytContractGasFee.setVisibility(View.VISIBLE);
                txtContractGasFee.setText(this.order.getContractGasCardFeeCNY());
            } else {
                lytContractGasFee.setVisibility(View.GONE);
            }
            if (this.order.isSHowContractEtcCardFee()) {
                lytContractEtcFee.setVisibility(View.VISIBLE);
                txtContractEtcFee.setText(this.order.getContractEtcCardFeeCNY());
            } else {
                lytContractEtcFee.setVisibility(View.GONE);
            }
            txtRequirement.setText(this.order.getRequirementDesc(this));
            txtMemo.setText(this.order.getMemo());
            // Loading and unloading sites go into the one adapter as two separate lists, and it
            // shows them together in the contacts RecyclerView.
            contactsAdapter.setContacts(this.order.getLoadGoodsSites(),
                    this.order.getUnloadGoodsSites());
            txtOrderSn.setText(this.order.getUuid());
            txtOrderTime.setText(this.order.getCreateTimeStr());
            txtMakeDealTime.setText(this.order.getMakeTimeStr());
            // 司机油卡卡号
            lytGasCardNo.setVisibility(this.order.getAllotTruckType().equals("\u6307\u5b9a\u8f66\u8f86")
                    ? View.VISIBLE : View.GONE);
            // 是否显示按钮
            lytHandle.setVisibility(this.order.isNoHandleButton() ? View.GONE : View.VISIBLE);
            // Each button depends on its own predicate, so several can be visible at the same
            // time. The lytHandle line above can still hide the whole button area whatever these
            // flags say.
            btnCancel.setVisibility(this.order.isCanCancel() ? View.VISIBLE : View.GONE);
            btnComplete.setVisibility(this.order.isCanEdit() ? View.VISIBLE : View.GONE);
            btnPayFirstMoney.setVisibility(this.order.isShouldPayFirstMoney() ?
                    View.VISIBLE : View.GONE);
            btnPayEndMoney.setVisibility(this.order.isShouldPayEndMoney() ?
                    View.VISIBLE : View.GONE);
            // The arrived-at-loading-site button depends on isTruckDepart, and its click handler
            // calls confirmTruckDepart.
            btnArrivedLoadGoodsSite.setVisibility(this.order.isTruckDepart() ?
                    View.VISIBLE : View.GONE);
            btnProductDelivered.setVisibility(this.order.isProductDelivered() ?
                    View.VISIBLE : View.GONE);
            btnProductArrived.setVisibility(this.order.isProductArrived() ?
                    View.VISIBLE : View.GONE);
            btnFinished.setVisibility(this.order.isCanFinish() ?
                    View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onOrderCancelled(String message) {
        // When this activity is registered on the default bus, its own ExitEvent subscriber below
        // also receives this event and reloads the order through getOrderDetail.
        EventBus.getDefault().post(new ExitEvent());
        showToastOrRes(message, R.string.order_canceled);
    }

    /**
     * Same post-then-toast pattern as onOrderCancelled: the ExitEvent is posted first and then the
     * message or the fallback string resource is shown.
     */
    @Override
    public void onTruckDepartConfirmed(String message) {
        EventBus.getDefault().post(new ExitEvent());
        showToastOrRes(message, R.string.truck_depart_confirmed);
    }

    @Override
    public void onOrderFinished(String message) {
        EventBus.getDefault().post(new ExitEvent());
        showToastOrRes(message, R.string.order_finish_confirmed);
    }

    @Override
    public void onProductArriveConfirmed(String message) {
        EventBus.getDefault().post(new ExitEvent());
        showToastOrRes(message, R.string.product_arrive_confirmed);
    }

    @Override
    public void onFirstMoneyLoaded(FirstMoney firstMoney) {
        // Second step of payFirstMoney: after the presenter has fetched the first-payment data, it
        // is passed on together with the cached order.
        FirstMoneyActivity.start(this, order, firstMoney);
    }

    @Override
    public void onEndMoney(EndMoney endMoney) {
        // The final payment screen receives only the payment's uuid, its amount and a label
        // string. The order is reloaded afterwards through the PayFinishEvent subscriber when that
        // event is posted.
        PayActivity.launch(this, endMoney.getUuid(),
                endMoney.getEndMoneyAmountD(),
                getString(R.string.pay_end_money_amount));
    }

    @Override
    public void onProductDeliverConfirmed(String message) {
        EventBus.getDefault().post(new ExitEvent());
        showToastOrRes(message, R.string.product_deliver_confirmed);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.btnCancel)
    public void cancelOrder() {
        // The dialog is built lazily, and the reason list it shows comes from the config at the
        // moment it is first created.
        if (cancelReasonDialog == null) {
            cancelReasonDialog = BottomChoiceDialog.newParcelableInstance(
                    getString(R.string.reason_of_cancel),
                    dataManager.getConfig().getCancelOrderReasonList());
        }
        // The listener is attached again on every click, not only when the dialog is first
        // created.
        cancelReasonDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
            @Override
            public void onItemClick(DialogFragment dialog,
                                    int position) {
                dialog.dismissAllowingStateLoss();
                // The chosen position is looked up again in the config list, so it has to be in
                // the same order as the list given to the dialog. For example, position 2 sends
                // the code of the third reason.
                presenter.cancelOrder(orderId,
                        dataManager.getConfig().getCancelOrderReasonList()
                                .get(position).getCode());
            }
        });
        cancelReasonDialog.show(fragmentManager, "mCancelOrderDialog");
    }

    @OnClick(R.id.btnComplete)
    public void completeInfo() {
        // Guards against a tap before the first onOrder has delivered an order.
        if (order != null) {
            CompleteOrderActivity.start(this, order);
        }
    }

    @OnClick(R.id.btnPayFirstMoney)
    public void payFirstMoney() {
        // Opens nothing directly: the presenter fetches the first-payment information and the
        // screen opens later in onFirstMoneyLoaded.
        presenter.getFirstMoneyInfo(orderId);
    }

    @OnClick(R.id.btnPayEndMoney)
    public void payEndMoney() {
        // Likewise only fetches data; PayActivity opens when onEndMoney receives the result.
        presenter.getEndMoneyInfo(orderId);
    }

    @OnClick(R.id.btnArrivedLoadGoodsSite)
    public void confirmTruckDepart() {
        // All four confirmation dialogs share the tag "promptDialog". Any dialog still found under
        // that tag is removed before a new one is shown under the same tag.
        PromptDialog promptDialog = (PromptDialog) fragmentManager.findFragmentByTag("promptDialog");
        // The removal is committed with commit(), which runs asynchronously, before the new dialog
        // is shown under the same tag.
        if (promptDialog != null) {
            fragmentManager.beginTransaction().remove(promptDialog).commit();
        }
        promptDialog = PromptDialog.newInstance(getString(R.string.arrived_load_goods_site),
                getString(R.string.arrived_load_goods_site_prompt));
        promptDialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                // Only the positive choice sends a request; the negative callback is empty, so
                // cancelling just closes the dialog as PromptDialog handles it.
                presenter.confirmTruckDepart(orderId);
            }

            @Override
            public void onNegative(DialogFragment dialog) {

            }
        });
        promptDialog.show(fragmentManager, "promptDialog");
    }

    @OnClick(R.id.btnProductArrived)
    public void confirmProductArrived() {
        // Same replace-then-show sequence as confirmTruckDepart, with the goods-arrived texts.
        PromptDialog promptDialog = (PromptDialog) fragmentManager.findFragmentByTag("promptDialog");
        if (promptDialog != null) {
            fragmentManager.beginTransaction().remove(promptDialog).commit();
        }
        promptDialog = PromptDialog.newInstance(getString(R.string.goods_arrived),
                getString(R.string.goods_arrived_prompt));
        promptDialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                // On confirmation the presenter is asked to mark the goods as arrived; its result
                // comes back in onProductArriveConfirmed.
                presenter.confirmProductArrived(orderId);
            }

            @Override
            public void onNegative(DialogFragment dialog) {

            }
        });
        promptDialog.show(fragmentManager, "promptDialog");
    }

    @OnClick(R.id.btnProductDelivered)
    public void confirmProductDelivered() {
        // Same replace-then-show sequence, with the goods-delivered texts.
        PromptDialog promptDialog = (PromptDialog) fragmentManager.findFragmentByTag("promptDialog");
        if (promptDialog != null) {
            fragmentManager.beginTransaction().remove(promptDialog).commit();
        }
        promptDialog = PromptDialog.newInstance(getString(R.string.goods_delivered),
                getString(R.string.goods_delivered_prompt));
        promptDialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                // The result of this request arrives in onProductDeliverConfirmed.
                presenter.confirmProductDelivered(orderId);
            }

            @Override
            public void onNegative(DialogFragment dialog) {

            }
        });
        promptDialog.show(fragmentManager, "promptDialog");
    }

    @OnClick(R.id.btnFinished)
    public void finishOrder() {
        // Same replace-then-show sequence, with the order-finished texts.
        PromptDialog promptDialog = (PromptDialog) fragmentManager.findFragmentByTag("promptDialog");
        if (promptDialog != null) {
            fragmentManager.beginTransaction().remove(promptDialog).commit();
        }
        promptDialog = PromptDialog.newInstance(getString(R.string.confirm_order_finished),
                getString(R.string.confirm_order_finished_prompt));
        promptDialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                // The result of this request arrives in onOrderFinished.
                presenter.finishOrder(orderId);
            }

            @Override
            public void onNegative(DialogFragment dialog) {

            }
        });
        promptDialog.show(fragmentManager, "promptDialog");
    }

    @OnClick({R.id.imgOrder, R.id.imgDriver, R.id.imgCaptain, R.id.imgContacts})
    public void controlInfoLayout(View view) {
        // Each header arrow toggles one section and flips its icon. For example, tapping imgOrder
        // while lytOrderInfo is shown sets it to GONE and shows arrows_down. isShown is false when
        // any ancestor is hidden, so in that case a tap sets the section to VISIBLE.
        switch (view.getId()) {
            case R.id.imgOrder:
                if (lytOrderInfo.isShown()) {
                    lytOrderInfo.setVisibility(View.GONE);
                    imgOrder.setImageResource(R.drawable.arrows_down);
                } else {
                    lytOrderInfo.setVisibility(View.VISIBLE);
                    imgOrder.setImageResource(R.drawable.arrows_up);
                }
                break;
            case R.id.imgDriver:
                if (lytDriverInfo.isShown()) {
                    lytDriverInfo.setVisibility(View.GONE);
                    imgDriver.setImageResource(R.drawable.arrows_down);
                } else {
                    lytDriverInfo.setVisibility(View.VISIBLE);
                    imgDriver.setImageResource(R.drawable.arrows_up);
                }
                break;
            case R.id.imgCaptain:
                if (lytCaptainInfo.isShown()) {
                    lytCaptainInfo.setVisibility(View.GONE);
                    imgCaptain.setImageResource(R.drawable.arrows_down);
                } else {
                    lytCaptainInfo.setVisibility(View.VISIBLE);
                    imgCaptain.setImageResource(R.drawable.arrows_up);
                }
                break;
            case R.id.imgContacts:
                // The contacts section toggles the RecyclerView itself rather than a wrapping
                // layout.
                if (recyclerView.isShown()) {
                    recyclerView.setVisibility(View.GONE);
                    imgContacts.setImageResource(R.drawable.arrows_down);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    imgContacts.setImageResource(R.drawable.arrows_up);
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so the reload is started from the UI thread. It reloads by orderId
     * whenever an ExitEvent arrives, including the ones this activity posts from its own action
     * callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExitEvent event) {
        presenter.getOrderDetail(orderId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayFinishEvent event) {
        presenter.getOrderDetail(orderId);
    }

}
