/*
 * Collects the fields of an order for a motorcade and submits it as a ReqCreateOrder of type
 * TYPE_MOTORCADE. The presenter loads special lines, product sites, config lists and gas card
 * percents on request, and the overridden show* callbacks store the results and open the matching
 * choice dialogs. The chosen special line gates site selection: its start and end codes filter the
 * loaded sites, and a site is auto-picked when exactly one matches. Once both sites and a percent
 * are known, the order fee, gas card and bank card fields are recalculated through the presenter,
 * and editing any one of them refreshes the others. So the user picks the special line first, then
 * the sites, then the percent.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.user.CompanyMemberActivity;
import com.cyrivel.muniu.logistics.base.BaseMvpFragment;
import com.cyrivel.muniu.logistics.dialog.MultiChoiceDialog;
import com.cyrivel.muniu.logistics.dialog.TimeDialog;
import com.cyrivel.muniu.logistics.dialog2.BottomChoiceDialog;
import com.cyrivel.muniu.logistics.bean.CompanyMember;
import com.cyrivel.muniu.logistics.bean.Config;
import com.cyrivel.muniu.logistics.bean.GasCardRechargePercent;
import com.cyrivel.muniu.logistics.bean.GoodsType;
import com.cyrivel.muniu.logistics.bean.HandleProductSite;
import com.cyrivel.muniu.logistics.bean.LogisticsBranch;
import com.cyrivel.muniu.logistics.bean.Motorcade;
import com.cyrivel.muniu.logistics.bean.OrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.RequirementSet;
import com.cyrivel.muniu.logistics.bean.SpecialLine;
import com.cyrivel.muniu.logistics.bean.request.ReqCreateOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderDetailMoney;
import com.cyrivel.muniu.logistics.contract.CreateOrderView;
import com.cyrivel.muniu.logistics.contract.ProductView;
import com.cyrivel.muniu.logistics.event.ExitEvent;
import com.cyrivel.muniu.logistics.event.MotorcadeEvent;
import com.cyrivel.muniu.logistics.presenter.OrderConfigPresenterImpl;
import com.cyrivel.muniu.logistics.util.DateFormatUtils;
import com.cyrivel.muniu.logistics.util.MoneyUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Works as the view for the presenter built in createPresenter. User clicks either open a dialog
 * from cached data or ask the presenter to load it, and the load result comes back through one of
 * the show* overrides with an event number that says which dialog to open.
 */
public class OrderMotorcadeFragment extends BaseMvpFragment<CreateOrderView> implements ProductView {

    /**
     * This layout and the scroll view below are toggled as a pair by updateMotorcadeInfo, so
     * exactly one of them is visible.
     */
    @BindView(R.id.lyt_no_motorcade)
    LinearLayout lytNoMotorcade;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.txt_captain_name)
    TextView txtCaptainName;
    @BindView(R.id.txt_captain_phone)
    TextView txtCaptainPhone;

    /**
     * Stays null until the user picks a line, or until showSpecialLines finds exactly one line at
     * start. While it is null, the load and unload site clicks do nothing.
     */
    private SpecialLine selectedSpecialLine;
    /**
     * Null means the lines were never loaded, and chooseSpecialLine then asks the presenter
     * instead of opening the dialog.
     */
    private List<SpecialLine> specialLines;
    /**
     * Built on first use from the specialLines list current at that moment, then reused.
     */
    private BottomChoiceDialog specialLineDialog;
    /**
     * Hidden until a special line is selected, then made visible by showSpecialLines or by the
     * special line dialog.
     */
    @BindView(R.id.lyt_address_info)
    LinearLayout lytAddressInfo;

    @BindView(R.id.txt_load_product_site)
    TextView txtLoadProductSite;
    @BindView(R.id.txt_unload_product_site)
    TextView txtUnloadProductSite;
    /**
     * The full site list from the presenter, never filtered in place. Each dialog gets a filtered
     * copy from findSitesByCode. Null means the list is not loaded yet.
     */
    private List<HandleProductSite> handleProductSites;
    /**
     * Both sites must be non-null before chooseMoneyPercent opens the percent dialog, and before
     * any recalculation that fills all three money fields.
     */
    private HandleProductSite loadProductSite, unloadProductSite;

    @BindView(R.id.edit_gas_card_money)
    EditText editGasCardMoney;
    @BindView(R.id.edit_bank_card_money)
    EditText editBankCardMoney;
    /**
     * Visibility of this row and the next two rows follows the isShow* flags of the current
     * gasCardRechargePercent.
     */
    @BindView(R.id.lyt_gas_card_money)
    LinearLayout lytGasCardMoney;
    @BindView(R.id.lyt_bank_card_money)
    LinearLayout lytBankCardMoney;
    @BindView(R.id.lyt_match_truck_cost)
    LinearLayout lytMatchTruckCost;
    @BindView(R.id.txt_match_truck_cost)
    TextView txtMatchTruckCost;
    @BindView(R.id.txt_money_percent)
    TextView txtMoneyPercent;

    /**
     * 加油卡加款比例
     */
    private GasCardRechargePercent gasCardRechargePercent;
    /**
     * Built once from the first list passed to showMoneyPercentDialog. Later calls reuse it along
     * with that list.
     */
    private BottomChoiceDialog moneyPercentDialog;

    private BottomChoiceDialog goodsTypeDialog;
    /**
     * Set from the config default in onActivityCreated or from the dialog. When it is null, submit
     * sends no goods type code.
     */
    private GoodsType selectedGoodsType;

    /**
     * The chosen requirement contents joined by single spaces. This exact string is sent on
     * submit, while the screen shows it with "/" instead of spaces.
     */
    private String requirement;
    private MultiChoiceDialog requirementDialog;

    /**
     * 是否需要回单
     */
    private boolean needReceipt;
    /**
     * Loaded from R.array.whether in onActivityCreated, before any receipt dialog can be built.
     * Position 0 maps to needReceipt true, and every other position maps to false.
     */
    private String[] whetherOptions;
    private BottomChoiceDialog receiptDialog;

    /**
     * Both stay null until a time is confirmed in their dialog, and are passed to the request as
     * they are.
     */
    private Date departTruckTime, loadProductTime;

    /**
     * Filled only from onActivityResult. Their ids are sent on submit only when they are non-null.
     */
    private CompanyMember consignor;
    private CompanyMember consignee;
    @BindView(R.id.txt_consignor)
    TextView txtConsignor;
    @BindView(R.id.txt_consignor_mobile)
    TextView txtConsignorMobile;
    @BindView(R.id.txt_consignor_telephone)
    TextView txtConsignorTelephone;
    @BindView(R.id.txt_consignee)
    TextView txtConsignee;
    @BindView(R.id.txt_consignee_mobile)
    TextView txtConsigneeMobile;
    @BindView(R.id.txt_consignee_telephone)
    TextView txtConsigneeTelephone;
    @BindView(R.id.txt_goods_type)
    TextView txtGoodsType;
    @BindView(R.id.edit_goods_name)
    EditText editGoodsName;
    @BindView(R.id.edit_goods_net_weight)
    EditText editGoodsNetWeight;
    @BindView(R.id.edit_goods_net_volume)
    EditText editGoodsNetVolume;
    @BindView(R.id.txt_requirement)
    TextView txtRequirement;
    @BindView(R.id.txt_receipt)
    TextView txtReceipt;
    @BindView(R.id.edit_original_no)
    EditText editOriginalNo;
    @BindView(R.id.txt_depart_truck_time)
    TextView txtDepartTruckTime;
    @BindView(R.id.txt_load_product_time)
    TextView txtLoadProductTime;
    @BindView(R.id.txt_special_line)
    TextView txtSpecialLine;
    @BindView(R.id.edit_order_fee)
    EditText editOrderFee;
    @BindView(R.id.edit_memo)
    EditText editMemo;
    @BindView(R.id.lyt_consignee_info)
    LinearLayout lytConsigneeInfo;
    @BindView(R.id.lyt_consignor_info)
    LinearLayout lytConsignorInfo;

    /**
     * Each dialog is created on its first open and reused, so settings computed at creation, such
     * as the depart dialog's date a month back, keep the value from that first open.
     */
    private TimeDialog departTruckTimeDialog;
    private TimeDialog loadProductTimeDialog;

    /**
     * Keeps every site whose city code or province code equals siteCode, in list order. For
     * example, a code equal to one site's province code and another site's city code returns both.
     * A null code or an unloaded list gives an empty list, never null.
     */
    private List<HandleProductSite> findSitesByCode(String siteCode) {
        List<HandleProductSite> sites = new ArrayList<>();
        if (siteCode != null && handleProductSites != null) {
            for (HandleProductSite site : handleProductSites) {
                if (siteCode.equals(site.getCityCode()) || siteCode.equals(site.getProvinceCode())) {
                    sites.add(site);
                }
            }
        }

        return sites;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_motorcade;
    }

    /**
     * A null goods type list triggers a config load with event 12, which showConfig turns into
     * opening this same dialog.
     */
    @OnClick(R.id.lytGoodsType)
    public void chooseGoodsType() {
        if (dataManager.getConfig().getGoodsTypeList() == null) {
            presenter.requestConfig(12);
        } else {
            showGoodsTypeDialog(dataManager.getConfig().getGoodsTypeList());
        }
    }

    /**
     * Without a special line this click is ignored. If the sites are not loaded yet, event 1 makes
     * showProductSites open the load site dialog once the list arrives.
     */
    @OnClick(R.id.lytLoadProductSite)
    public void chooseLoadSite() {
        if (selectedSpecialLine != null) {
            if (handleProductSites == null) {
                presenter.requestProductSites(1);
            } else {
                showLoadSiteDialog(findSitesByCode(selectedSpecialLine.getStartSiteCode()));
            }
        }
    }

    /**
     * Both sites are required first. An empty cached percent list triggers a load whose result,
     * through showGasCardPercents, opens the same dialog.
     */
    @OnClick(R.id.lytMoneyPercent)
    public void chooseMoneyPercent() {
        if (loadProductSite == null || unloadProductSite == null) {
            showToastRes(R.string.please_choose_load_and_unload_site_first);
        } else {
            if (sessionManager.getPercentConfig().getGasCardRechargePercentList().isEmpty()) {
                presenter.requestGasCardPercents();
            } else {
                showMoneyPercentDialog(sessionManager.getPercentConfig().getGasCardRechargePercentList());
            }
        }
    }

    /**
     * Passing false means the result is not treated as startup, so showSpecialLines opens the
     * dialog instead of auto-selecting.
     */
    @OnClick(R.id.lytSpecialLine)
    public void chooseSpecialLine() {
        if (specialLines == null) {
            presenter.requestSpecialLines(false);
        } else {
            showSpecialLineDialog();
        }
    }

    /**
     * Same as chooseLoadSite, with the end site code and event 2, so the unload dialog opens after
     * loading.
     */
    @OnClick(R.id.lytUnloadProductSite)
    public void chooseUnloadSite() {
        if (selectedSpecialLine != null) {
            if (handleProductSites == null) {
                presenter.requestProductSites(2);
            } else {
                showUnloadSiteDialog(findSitesByCode(selectedSpecialLine.getEndSiteCode()));
            }
        }
    }

    /**
     * The presenter receives this fragment as its view, alongside app.
     */
    @Override
    protected CreateOrderView createPresenter() {
        return new OrderConfigPresenterImpl(app, this);
    }

    /**
     * Called with init true from the startup request, and with false from chooseSpecialLine. At
     * startup a line is auto-selected only when exactly one exists. With several lines, nothing is
     * selected and the user must choose.
     */
    @Override
    public void showSpecialLines(List<SpecialLine> specialLines, boolean init) {
        this.specialLines = specialLines;
        if (init) {
            if (specialLines.size() == 1) {
                selectedSpecialLine = this.specialLines.get(0);
                txtSpecialLine.setText(selectedSpecialLine.toItemString());
                lytAddressInfo.setVisibility(View.VISIBLE);

                // Startup requests special lines and sites at the same time, and either may arrive
                // first. If the sites are missing here, the event 3 branch of showProductSites
                // does the same auto-fill when they arrive, and it skips the work when the line is
                // not yet set.
                if (handleProductSites != null) {
                    List<HandleProductSite> loadSites = findSitesByCode(selectedSpecialLine.getStartSiteCode());
                    if (loadSites.size() == 1) {
                        loadProductSite = loadSites.get(0);
                        txtLoadProductSite.setText(loadProductSite.toItemString());
                    }

                    List<HandleProductSite> unloadSites = findSitesByCode(selectedSpecialLine.getEndSiteCode());
                    if (unloadSites.size() == 1) {
                        unloadProductSite = unloadSites.get(0);
                        txtUnloadProductSite.setText(unloadProductSite.toItemString());
                    }

                    // No amount is set, and passing true makes showOrderDetailMoney write all
                    // three money fields and the truck match cost.
                    if (loadProductSite != null && unloadProductSite != null && gasCardRechargePercent != null) {
                        ReqOrderDetailMoney orderDetailMoney = new ReqOrderDetailMoney(gasCardRechargePercent.getValue());
                        requestOrderDetailMoney(orderDetailMoney, true);
                    }
                }
            }

        } else {
            // A user-triggered load: the stored list is now shown for choice.
            showSpecialLineDialog();
        }
    }

    @OnClick(R.id.lytConsignee)
    public void inputConsignee() {
        // Request code 91 is matched in onActivityResult to fill the consignee. The consignor
        // click below uses 90.
        CompanyMemberActivity.start(this, getString(R.string.choose_consignee), 91);
    }

    @OnClick(R.id.lytConsignor)
    public void inputConsignor() {
        CompanyMemberActivity.start(this, getString(R.string.choose_consignor), 90);
    }

    /**
     * The dialog gets a date one month before the moment of its first opening, together with 60.
     * Because the dialog is reused, that date is not recomputed on later opens.
     */
    @OnClick(R.id.lytDepartTruckTime)
    public void inputDepartTruckTime() {
        if (departTruckTimeDialog == null) {
            Calendar monthAgo = Calendar.getInstance();
            // Calendar.add clamps the day to the target month, so the 31st of March steps back to
            // the last day of February.
            monthAgo.add(Calendar.MONTH, -1);
            departTruckTimeDialog = TimeDialog.newInstanceAt(getString(R.string.truck_depart_time), monthAgo.getTime(), 60);
            departTruckTimeDialog.setListener(new TimeDialog.TimeListener() {
                @Override
                public void onCancel(DialogFragment fragment) {
                    fragment.dismissAllowingStateLoss();
                }

                @Override
                public void onConfirm(DialogFragment fragment, Calendar calendar) {
                    // The label shows the formatted text, while the raw Date is what submit sends.
                    fragment.dismissAllowingStateLoss();
                    txtDepartTruckTime.setText(DateFormatUtils.formatDateTime(calendar));
                    departTruckTime = calendar.getTime();
                }
            });
        }
        departTruckTimeDialog.show(fragmentManager, "mDepartTruckTimeDialog");
    }

    @OnClick(R.id.lytLoadProductTime)
    public void inputLoadProductTime() {
        if (loadProductTimeDialog == null) {
            // Unlike the depart dialog, this one is created without a reference date.
            loadProductTimeDialog = TimeDialog.newInstance(getString(R.string.load_product_time));
            loadProductTimeDialog.setListener(new TimeDialog.TimeListener() {
                @Override
                public void onCancel(DialogFragment fragment) {
                    fragment.dismissAllowingStateLoss();
                }

                @Override
                public void onConfirm(DialogFragment fragment, Calendar calendar) {
                    fragment.dismissAllowingStateLoss();
                    txtLoadProductTime.setText(DateFormatUtils.formatDateTime(calendar));
                    loadProductTime = calendar.getTime();
                }
            });
        }
        loadProductTimeDialog.show(fragmentManager, "mTimeDialog");
    }

    /**
     * Config is reloaded with event 11 when the requirement list is empty, and showConfig then
     * opens this dialog. Goods types check for null instead of for empty.
     */
    @OnClick(R.id.lytRequirement)
    public void inputRequirement() {
        if (dataManager.getConfig().getRequirementSet().getLogisticsRequirementList().size() == 0) {
            presenter.requestConfig(11);
        } else {
            showRequirementDialog(dataManager.getConfig().getRequirementSet());
        }
    }

    /**
     * With all true, all three money fields are overwritten. Otherwise type names the field the
     * user edited, and only the other two are written, so text being typed is not replaced. For
     * example, "gas_card_fee" writes the order fee and bank fields and leaves the gas field alone.
     * An unknown type with all false writes only the truck match cost.
     */
    @Override
    public void showOrderDetailMoney(OrderDetailMoney orderDetailMoney, String type, boolean all) {
        if (all) {
            editOrderFee.setText(orderDetailMoney.getOrderMoneyStr());
            editGasCardMoney.setText(orderDetailMoney.getGasCardMoneyStr());
            editBankCardMoney.setText(orderDetailMoney.getBankCardMoneyStr());
        } else {
            if ("order_bid".equals(type)) {
                editGasCardMoney.setText(orderDetailMoney.getGasCardMoneyStr());
                editBankCardMoney.setText(orderDetailMoney.getBankCardMoneyStr());
            } else if ("gas_card_fee".equals(type)) {
                editOrderFee.setText(orderDetailMoney.getOrderMoneyStr());
                editBankCardMoney.setText(orderDetailMoney.getBankCardMoneyStr());
            } else if ("bank_card_fee".equals(type)) {
                editOrderFee.setText(orderDetailMoney.getOrderMoneyStr());
                editGasCardMoney.setText(orderDetailMoney.getGasCardMoneyStr());
            }
        }
        // The truck match cost is refreshed on every result, whatever type and all are.
        txtMatchTruckCost.setText(orderDetailMoney.getTruckMatchMoneyStr());
    }

    @Override
    public void showGasCardPercents(List<GasCardRechargePercent> gasCardRechargePercentList) {
        // The result of requestGasCardPercents goes straight to the dialog. It is not stored here,
        // so the list in the session config is what chooseMoneyPercent checks next time.
        showMoneyPercentDialog(gasCardRechargePercentList);
    }

    /**
     * Sets up the form in a fixed order. It loads the option strings, shows the cached motorcade
     * and starts a refresh, and applies the default percent and receipt choice. It then wires the
     * three money fields to recalculate, picks the default goods type, and finally starts loading
     * special lines and sites with their startup flags.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        whetherOptions = getResources().getStringArray(R.array.whether);
        // The cached motorcade is shown at once. Later updates arrive through onMessageEvent,
        // which calls the same method.
        updateMotorcadeInfo(sessionManager.getMotorcade());
        sessionManager.loadMotorcade();

        // Without a default percent, the three money rows keep their layout visibility and no
        // recalculation can run until the user picks a percent.
        if (sessionManager.getPercentConfig() != null) {
            GasCardRechargePercent defaultPercent = sessionManager.getPercentConfig().getDefaultPercent();
            if (defaultPercent != null) {
                gasCardRechargePercent = defaultPercent;
                txtMoneyPercent.setText(gasCardRechargePercent.getTip());

                lytGasCardMoney.setVisibility(gasCardRechargePercent.isShowGasCardFee() ? View.VISIBLE : View.GONE);
                lytBankCardMoney.setVisibility(gasCardRechargePercent.isShowBankCardFee() ? View.VISIBLE : View.GONE);
                lytMatchTruckCost.setVisibility(gasCardRechargePercent.isShowAllotTruckFee() ? View.VISIBLE : View.GONE);
            }
        }

        // Receipt starts as not needed, matching the label text.
        needReceipt = false;
        txtReceipt.setText(R.string.no);

        //订单金额自动算成本
        RxTextView.textChanges(editOrderFee)
                .debounce(600L, TimeUnit.MILLISECONDS)
                .filter(text -> editOrderFee.isFocused())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    // The filter lets through only text that stays unchanged for 600 ms while this
                    // field has focus. Typing "1", "12" and "120" quickly therefore sends one
                    // request with "120". Because of the focus check, the setText calls made by
                    // showOrderDetailMoney on the other, unfocused fields do not start new
                    // requests. Clearing this field blanks the other two and the truck cost.
                    if (text != null && text.length() != 0) {
                        if (gasCardRechargePercent != null) {
                            ReqOrderDetailMoney orderDetailMoney = new ReqOrderDetailMoney(gasCardRechargePercent.getValue());
                            orderDetailMoney.setAmount(text.toString());
                            requestOrderDetailMoney(orderDetailMoney, false);
                        }
                    } else {
                        editGasCardMoney.setText("");
                        editBankCardMoney.setText("");
                        txtMatchTruckCost.setText("");
                    }
                }, throwable -> Timber.d(throwable));

        //加油卡金额自动算成本
        RxTextView.textChanges(editGasCardMoney)
                .debounce(600L, TimeUnit.MILLISECONDS)
                .filter(text -> editGasCardMoney.isFocused())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    // The type "gas_card_fee" tells showOrderDetailMoney to fill the order fee and
                    // bank fields and leave this field as typed. Clearing it blanks the other
                    // money fields.
                    if (text != null && text.length() != 0) {
                        if (gasCardRechargePercent != null) {
                            ReqOrderDetailMoney orderDetailMoney = new ReqOrderDetailMoney(gasCardRechargePercent.getValue());
                            orderDetailMoney.setType("gas_card_fee");
                            orderDetailMoney.setAmount(text.toString());
                            requestOrderDetailMoney(orderDetailMoney, false);
                        }
                    } else {
                        editOrderFee.setText("");
                        editBankCardMoney.setText("");
                        txtMatchTruckCost.setText("");
                    }
                }, throwable -> Timber.d(throwable));

        //银行卡金额自动算成本
        RxTextView.textChanges(editBankCardMoney)
                .debounce(600L, TimeUnit.MILLISECONDS)
                .filter(text -> editBankCardMoney.isFocused())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    // The type "bank_card_fee" makes the result fill the order fee and gas card
                    // fields only. Apart from that, it behaves the same as the other two money
                    // listeners.
                    if (text != null && text.length() != 0) {
                        if (gasCardRechargePercent != null) {
                            ReqOrderDetailMoney orderDetailMoney = new ReqOrderDetailMoney(gasCardRechargePercent.getValue());
                            orderDetailMoney.setType("bank_card_fee");
                            orderDetailMoney.setAmount(text.toString());
                            requestOrderDetailMoney(orderDetailMoney, false);
                        }
                    } else {
                        editOrderFee.setText("");
                        editGasCardMoney.setText("");
                        txtMatchTruckCost.setText("");
                    }
                }, throwable -> Timber.d(throwable));

        // The default may be null, and the label then keeps its layout text.
        selectedGoodsType = dataManager.getConfig().getDefaultGoodsType();
        if (selectedGoodsType != null) {
            txtGoodsType.setText(selectedGoodsType.getName());
        }

        // Both loads pass their startup markers, true and event 3, so whichever result arrives
        // second finds both pieces present and auto-fills the line and sites.
        presenter.requestSpecialLines(true);

        presenter.requestProductSites(3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The motorcade is reloaded on resume only when the session says it was not loaded yet.
        if (!sessionManager.isMotorcadeLoaded()) {
            sessionManager.loadMotorcade();
        }
    }

    @Override
    public void showPaymentResult(long orderId, String message) {
        // The server's message, when present, replaces the default success message.
        if (TextUtils.isEmpty(message)) {
            showToastRes(R.string.order_success);
        } else {
            showToast(message);
        }
        // ExitEvent is posted to EventBus subscribers before the hosting activity is finished.
        EventBus.getDefault().post(new ExitEvent());
        getActivity().finish();
    }

    @Override
    public void showProductSites(List<HandleProductSite> handleProductSites, int event) {
        this.handleProductSites = handleProductSites;
        switch (event) {
            case 1:
                showLoadSiteDialog(findSitesByCode(selectedSpecialLine.getStartSiteCode()));
                break;
            case 2:
                showUnloadSiteDialog(findSitesByCode(selectedSpecialLine.getEndSiteCode()));
                break;
            case 3:
                // At startup the special line may not have arrived yet. In that case
                // showSpecialLines performs this auto-fill later.
                if (selectedSpecialLine != null) {
                    List<HandleProductSite> loadSites = findSitesByCode(selectedSpecialLine.getStartSiteCode());
                    if (loadSites.size() == 1) {
                        loadProductSite = loadSites.get(0);
                        txtLoadProductSite.setText(loadProductSite.toItemString());
                    }
                    List<HandleProductSite> unloadSites = findSitesByCode(selectedSpecialLine.getEndSiteCode());
                    if (unloadSites.size() == 1) {
                        unloadProductSite = unloadSites.get(0);
                        txtUnloadProductSite.setText(unloadProductSite.toItemString());
                    }

                    if (loadProductSite != null && unloadProductSite != null && gasCardRechargePercent != null) {
                        ReqOrderDetailMoney orderDetailMoney = new ReqOrderDetailMoney(gasCardRechargePercent.getValue());
                        requestOrderDetailMoney(orderDetailMoney, true);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.btnSubmit)
    public void submit() {
        String orderMoney = editOrderFee.getText().toString().trim();

        ReqCreateOrder reqCreateOrder = new ReqCreateOrder(ReqCreateOrder.TYPE_MOTORCADE);
        // The motorcade id and the captain id, which is sent as the driver id, both come from the
        // session motorcade, not from any field on this form.
        reqCreateOrder.setMotorcadeId(sessionManager.getMotorcade().getMotorcadeInfo().getId());
        reqCreateOrder.setDriverId(sessionManager.getMotorcade().getMotorcadeInfo().getCaptainId());

        if (selectedSpecialLine != null) {
            reqCreateOrder.setSpecialLineId(selectedSpecialLine.getId());
        }
        if (loadProductSite != null) {
            reqCreateOrder.setLoadSiteId(loadProductSite.getId());
        }
        if (unloadProductSite != null) {
            reqCreateOrder.setUnloadSiteId(unloadProductSite.getId());
        }
        if (gasCardRechargePercent != null) {
            reqCreateOrder.setGasCardRechargePercent(gasCardRechargePercent.getValue());
        }
        reqCreateOrder.setOriginalNo(editOriginalNo.getText().toString().trim());
        reqCreateOrder.setGoodsName(editGoodsName.getText().toString().trim());
        if (selectedGoodsType != null) {
            reqCreateOrder.setGoodsTypeCode(selectedGoodsType.getCode());
        }
        // Net weight is set only when it is non-blank, while volume is always parsed, blank or
        // not, with 0 as the second argument.
        if (!TextUtils.isEmpty(editGoodsNetWeight.getText().toString().trim())) {
            reqCreateOrder.setGoodsNetWeight(MoneyUtils.parseNumber(editGoodsNetWeight.getText().toString().trim(), 0));
        }
        reqCreateOrder.setGoodsVolume(MoneyUtils.parseNumber(editGoodsNetVolume.getText().toString().trim(), 0));
        // The amount is the raw trimmed text of the order fee field, not a parsed number.
        reqCreateOrder.setAmount(orderMoney);
        reqCreateOrder.setRequirement(requirement);
        reqCreateOrder.setNeedReceipt(needReceipt);
        reqCreateOrder.setDepartTruckTime(departTruckTime);
        reqCreateOrder.setLoadProductTime(loadProductTime);
        reqCreateOrder.setMemo(editMemo.getText().toString().trim());
        if (consignor != null) {
            reqCreateOrder.setConsignorId(consignor.getId());
        }
        if (consignee != null) {
            reqCreateOrder.setConsigneeId(consignee.getId());
        }

        presenter.createOrder(reqCreateOrder);
    }

    @OnClick(R.id.lytReceipt)
    public void whetherReceipt() {
        // Built once from whetherOptions and reused. The tapped position decides needReceipt and
        // the label.
        if (receiptDialog == null) {
            receiptDialog = BottomChoiceDialog.newInstance(getString(R.string.receipt), Arrays.asList(whetherOptions));
            receiptDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(DialogFragment dialog, int position) {
                    dialog.dismissAllowingStateLoss();
                    needReceipt = (position == 0);
                    txtReceipt.setText(whetherOptions[position]);
                }
            });
        }

        receiptDialog.show(fragmentManager, "mReceiptDialog");
    }

    /**
     * 显示品名的选择列表
     */
    private void showGoodsTypeDialog(List<GoodsType> goodsTypeList) {
        // Built once from the first list received. The listener indexes into that same captured
        // list, so positions always match the items shown.
        if (goodsTypeDialog == null) {
            goodsTypeDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.goods_type), goodsTypeList);
            goodsTypeDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(DialogFragment dialog, int position) {
                    dialog.dismissAllowingStateLoss();
                    selectedGoodsType = goodsTypeList.get(position);
                    txtGoodsType.setText(selectedGoodsType.getName());
                }
            });
        }
        goodsTypeDialog.show(fragmentManager, "mGoodsTypeDialog");

    }

    private void requestOrderDetailMoney(ReqOrderDetailMoney orderDetailMoney, boolean all) {
        // Site ids are added only when known. all is passed through and reaches
        // showOrderDetailMoney, where true fills all three money fields.
        if (loadProductSite != null) {
            orderDetailMoney.setLoadSiteId(loadProductSite.getId());
        }
        if (unloadProductSite != null) {
            orderDetailMoney.setUnloadSiteId(unloadProductSite.getId());
        }
        presenter.requestOrderDetailMoney(orderDetailMoney, all);
    }

    /**
     * Unlike the other dialogs, this one is rebuilt on every call because its sites depend on the
     * current special line. Any earlier instance with the same tag is removed first.
     */
    private void showLoadSiteDialog(List<HandleProductSite> sites) {
        BottomChoiceDialog loadSiteDialog = (BottomChoiceDialog) fragmentManager.findFragmentByTag("loadSiteDialog");
        if (null != loadSiteDialog) {
            fragmentManager.beginTransaction().remove(loadSiteDialog).commit();
        }

        loadSiteDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.load_product_site), sites);
        loadSiteDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
            @Override
            public void onItemClick(DialogFragment dialog, int position) {
                dialog.dismissAllowingStateLoss();
                // Tapping the site already chosen, by id, changes nothing. A new site clears the
                // three money fields, and if an unload site and a percent exist, it requests a
                // full recalculation.
                if (loadProductSite == null || loadProductSite.getId() != sites.get(position).getId()) {
                    loadProductSite = sites.get(position);
                    txtLoadProductSite.setText(loadProductSite.toItemString());
                    editOrderFee.setText("");
                    editGasCardMoney.setText("");
                    editBankCardMoney.setText("");
                    if (unloadProductSite != null && gasCardRechargePercent != null) {
                        ReqOrderDetailMoney orderDetailMoney = new ReqOrderDetailMoney(gasCardRechargePercent.getValue());
                        requestOrderDetailMoney(orderDetailMoney, true);
                    }
                }
            }
        });
        loadSiteDialog.show(fragmentManager, "loadSiteDialog");
    }

    private void showMoneyPercentDialog(List<GasCardRechargePercent> gasCardRechargePercentList) {
        if (moneyPercentDialog == null) {
            // The dialog and its listener keep the first list passed in. Later lists from the
            // presenter are not shown.
            moneyPercentDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.allot_truck_type), gasCardRechargePercentList);
            moneyPercentDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(DialogFragment dialog, int position) {
                    dialog.dismissAllowingStateLoss();
                    // Choosing an entry with the same value as the current percent does nothing. A
                    // new value first updates the label and the visibility of the money rows, then
                    // recalculates.
                    if (gasCardRechargePercent == null || gasCardRechargePercent.getValue() != gasCardRechargePercentList.get(position).getValue()) {
                        gasCardRechargePercent = gasCardRechargePercentList.get(position);
                        txtMoneyPercent.setText(gasCardRechargePercent.getTip());

                        lytGasCardMoney.setVisibility(gasCardRechargePercent.isShowGasCardFee() ? View.VISIBLE : View.GONE);
                        lytBankCardMoney.setVisibility(gasCardRechargePercent.isShowBankCardFee() ? View.VISIBLE : View.GONE);
                        lytMatchTruckCost.setVisibility(gasCardRechargePercent.isShowAllotTruckFee() ? View.VISIBLE : View.GONE);

                        // With no order fee, focus is cleared from every money field before
                        // blanking them, so the focus filter drops the resulting text changes, and
                        // a full recalculation follows. Otherwise, the typed fee is kept as the
                        // amount and the request goes out with all set to false.
                        if (TextUtils.isEmpty(editOrderFee.getText().toString())) {
                            editOrderFee.clearFocus();
                            editOrderFee.setText("");
                            editGasCardMoney.clearFocus();
                            editGasCardMoney.setText("");
                            editBankCardMoney.clearFocus();
                            editBankCardMoney.setText("");
                            ReqOrderDetailMoney orderDetailMoney = new ReqOrderDetailMoney(gasCardRechargePercent.getValue());
                            requestOrderDetailMoney(orderDetailMoney, true);
                        } else {
                            ReqOrderDetailMoney orderDetailMoney = new ReqOrderDetailMoney(gasCardRechargePercent.getValue());
                            orderDetailMoney.setAmount(editOrderFee.getText().toString());
                            requestOrderDetailMoney(orderDetailMoney, false);
                        }
                    }
                }
            });
        }
        moneyPercentDialog.show(fragmentManager, "mMoneyPercentDialog");
    }

    private void showRequirementDialog(RequirementSet requirementSet) {
        // Built once with the requirement strings and reused. Positions in choices index into the
        // same requirementSet's list captured by the listener.
        if (requirementDialog == null) {
            requirementDialog = MultiChoiceDialog.newInstance(
                    getString(R.string.load_and_unload_requirement), requirementSet.getLogisticsRequirementStrList());
            requirementDialog.setListener(new MultiChoiceDialog.MultiChoiceListener() {
                @Override
                public void onCancel(DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onConfirm(DialogFragment dialog, Set<Integer> choices) {
                    // Confirming with nothing selected shows a toast and leaves the dialog open,
                    // since dismiss is skipped.
                    if (choices.size() == 0) {
                        showToastRes(R.string.please_choose_requirement_at_least_one);
                    } else {
                        dialog.dismissAllowingStateLoss();
                        // Contents are joined in the set's iteration order, each followed by a
                        // space. For example, choices giving "A" and "C" produce "A C ", which is
                        // trimmed to "A C" and shown as "A/C".
                        StringBuffer content = new StringBuffer("");
                        for (int i : choices) {
                            content.append(requirementSet.getLogisticsRequirementList().get(i).getContent());
                            content.append(" ");
                        }

                        // Any non-empty choice set leaves one trailing space, and this removes it.
                        if (content.length() > 0) {
                            content.deleteCharAt(content.length() - 1);
                        }

                        requirement = content.toString();
                        txtRequirement.setText(requirement.replace(" ", "/"));
                    }
                }
            });
        }
        requirementDialog.show(fragmentManager, "mRequirementDialog");
    }

    private void showSpecialLineDialog() {
        // Created with the specialLines list present at first open, and reused after that.
        if (specialLineDialog == null) {
            specialLineDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.special_line), specialLines);
            specialLineDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(DialogFragment dialog, int position) {
                    dialog.dismissAllowingStateLoss();
                    // Reselecting the current line, by id, keeps its sites and money values.
                    // Choosing a different line resets everything that depends on it.
                    if (selectedSpecialLine == null || selectedSpecialLine.getId() != specialLines.get(position).getId()) {
                        selectedSpecialLine = specialLines.get(position);
                        txtSpecialLine.setText(selectedSpecialLine.toItemString());
                        lytAddressInfo.setVisibility(View.VISIBLE);

                        // Sites from the previous line are dropped, so none can stay outside the
                        // new line's start and end codes.
                        loadProductSite = null;
                        txtLoadProductSite.setText("");
                        unloadProductSite = null;
                        txtUnloadProductSite.setText("");

                        if (handleProductSites != null) {
                            List<HandleProductSite> loadSites = findSitesByCode(selectedSpecialLine.getStartSiteCode());
                            if (loadSites.size() == 1) {
                                loadProductSite = loadSites.get(0);
                                txtLoadProductSite.setText(loadProductSite.toItemString());
                            }
                            List<HandleProductSite> unloadSites = findSitesByCode(selectedSpecialLine.getEndSiteCode());
                            if (unloadSites.size() == 1) {
                                unloadProductSite = unloadSites.get(0);
                                txtUnloadProductSite.setText(unloadProductSite.toItemString());
                            }
                        }

                        // Money values belong to the old route, so they are blanked before any
                        // recalculation.
                        editOrderFee.setText("");
                        editGasCardMoney.setText("");
                        editBankCardMoney.setText("");

                        if (loadProductSite != null && unloadProductSite != null && gasCardRechargePercent != null) {
                            ReqOrderDetailMoney orderDetailMoney = new ReqOrderDetailMoney(gasCardRechargePercent.getValue());
                            requestOrderDetailMoney(orderDetailMoney, true);
                        }
                    }
                }
            });
        }
        specialLineDialog.show(fragmentManager, "mSpecialLineDialog");
    }

    /**
     * Mirrors showLoadSiteDialog for the end site code: rebuilt each time, with the same-id check
     * and the money reset.
     */
    private void showUnloadSiteDialog(List<HandleProductSite> sites) {
        BottomChoiceDialog unloadSiteDialog = (BottomChoiceDialog) fragmentManager.findFragmentByTag("unloadSiteDialog");
        if (null != unloadSiteDialog) {
            fragmentManager.beginTransaction().remove(unloadSiteDialog).commit();
        }

        unloadSiteDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.unload_product_site), sites);
        unloadSiteDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
            @Override
            public void onItemClick(DialogFragment dialog, int position) {
                dialog.dismissAllowingStateLoss();
                // A new unload site blanks the money fields, and it recalculates all of them only
                // when a load site and a percent are already known.
                if (unloadProductSite == null || unloadProductSite.getId() != sites.get(position).getId()) {
                    unloadProductSite = sites.get(position);
                    txtUnloadProductSite.setText(unloadProductSite.toItemString());
                    editOrderFee.setText("");
                    editGasCardMoney.setText("");
                    editBankCardMoney.setText("");
                    if (loadProductSite != null && gasCardRechargePercent != null) {
                        ReqOrderDetailMoney orderDetailMoney = new ReqOrderDetailMoney(gasCardRechargePercent.getValue());
                        requestOrderDetailMoney(orderDetailMoney, true);
                    }
                }
            }
        });
        unloadSiteDialog.show(fragmentManager, "unloadSiteDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 90 and 91 are the ones passed by inputConsignor and inputConsignee. Only
        // result code 97 is handled, so any other result keeps the previous choice. The member
        // extra supplies the name and the account, which is shown as the mobile, and the branch
        // extra supplies the telephone.
        switch (requestCode) {
            case 90:
                if (resultCode == 97) {
                    consignor = data.getParcelableExtra("member");
                    lytConsignorInfo.setVisibility(View.VISIBLE);
                    txtConsignor.setText(consignor.getName());
                    txtConsignorMobile.setText(consignor.getAccount());
                    LogisticsBranch branch = data.getParcelableExtra("branch");
                    txtConsignorTelephone.setText(branch.getTelephone());
                }
                break;
            case 91:
                if (resultCode == 97) {
                    consignee = data.getParcelableExtra("member");
                    lytConsigneeInfo.setVisibility(View.VISIBLE);
                    txtConsignee.setText(consignee.getName());
                    txtConsigneeMobile.setText(consignee.getAccount());
                    LogisticsBranch branch = data.getParcelableExtra("branch");
                    txtConsigneeTelephone.setText(branch.getTelephone());
                }
                break;
        }
    }


    /**
     * EventBus delivers this on the main thread, so it can update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MotorcadeEvent motorcadeEvent) {
        updateMotorcadeInfo(motorcadeEvent.getMotorcade());
    }

    private void updateMotorcadeInfo(Motorcade motorcade) {
        // A missing or non-existent motorcade shows only the placeholder layout and hides the
        // whole form.
        if (motorcade == null || !motorcade.isMotorcadeExist()) {
            lytNoMotorcade.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            lytNoMotorcade.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            txtCaptainName.setText(motorcade.getMotorcadeInfo().getCaptainName());
            txtCaptainPhone.setText(motorcade.getMotorcadeInfo().getCaptainPhone());
        }
    }

    @Override
    public void showConfig(Config config, int event) {
        // Event 11 comes from inputRequirement and event 12 from chooseGoodsType. Any other event
        // value opens nothing.
        if (11 == event) {
            showRequirementDialog(config.getRequirementSet());
        }
        if (12 == event) {
            showGoodsTypeDialog(config.getGoodsTypeList());
        }
    }

}
