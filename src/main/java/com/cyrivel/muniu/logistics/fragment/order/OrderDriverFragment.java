/*
 * Collects the fields of a driver-type transport order on one form and submits them as a
 * ReqCreateOrder. The presenter from createPresenter does the lookups and calls back into the show
 * methods, which fill the state that submit later reads. Choices form a chain: a special line
 * narrows the load and unload sites, and once both sites and a gas card recharge percent exist,
 * the money breakdown is requested and written into the three fee fields. Those fee fields are
 * linked by debounced text watchers, so editing one asks for the others. A list that has not been
 * fetched yet is requested first, and the callback for it opens the matching dialog.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.order.GasCardChooseActivity;
import com.cyrivel.muniu.logistics.activity.user.CompanyMemberActivity;
import com.cyrivel.muniu.logistics.base.BaseMvpFragment;
import com.cyrivel.muniu.logistics.dialog.MultiChoiceDialog;
import com.cyrivel.muniu.logistics.dialog.PlateNumberDialog;
import com.cyrivel.muniu.logistics.dialog.TimeDialog;
import com.cyrivel.muniu.logistics.dialog2.BottomChoiceDialog;
import com.cyrivel.muniu.logistics.bean.BankCard;
import com.cyrivel.muniu.logistics.bean.CompanyMember;
import com.cyrivel.muniu.logistics.bean.Config;
import com.cyrivel.muniu.logistics.bean.GasCard;
import com.cyrivel.muniu.logistics.bean.GasCardRechargePercent;
import com.cyrivel.muniu.logistics.bean.GoodsType;
import com.cyrivel.muniu.logistics.bean.HandleProductSite;
import com.cyrivel.muniu.logistics.bean.LogisticsBranch;
import com.cyrivel.muniu.logistics.bean.OrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.RequirementSet;
import com.cyrivel.muniu.logistics.bean.SpecialLine;
import com.cyrivel.muniu.logistics.bean.Truck;
import com.cyrivel.muniu.logistics.bean.request.ReqCreateOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.response.RespDriver;
import com.cyrivel.muniu.logistics.contract.OrderCreateView;
import com.cyrivel.muniu.logistics.contract.OrderDetailView2;
import com.cyrivel.muniu.logistics.event.ExitEvent;
import com.cyrivel.muniu.logistics.presenter.CreateOrderPresenterImpl;
import com.cyrivel.muniu.logistics.util.AllCapsTransformationMethod;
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

import timber.log.Timber;

/**
 * The type argument is the presenter type. The fields presenter, fragmentManager, sessionManager,
 * dataManager and app are not declared here, so they are inherited through BaseMvpFragment.
 */
public class OrderDriverFragment extends BaseMvpFragment<OrderCreateView> implements OrderDetailView2 {

    /**
     * ButterKnife binds these views by id from the layout returned by getLayoutId. This class
     * first touches them in onActivityCreated and in the click handlers.
     */
    @BindView(R.id.editDriverPhone)
    EditText editDriverPhone;
    @BindView(R.id.txtDriverName)
    TextView txtDriverName;
    @BindView(R.id.lytDriverInfo)
    LinearLayout lytDriverInfo;
    @BindView(R.id.txtFrontPlateNumber)
    TextView txtFrontPlateNumber;
    /**
     * Holds the plate prefix. It is set either from PlateNumberDialog or from the default truck's
     * plate area, and submit puts it in front of the typed suffix.
     */
    @BindView(R.id.txtBehindPlateNumber)
    TextView txtBehindPlateNumber;
    /**
     * Holds the typed plate suffix. onActivityCreated gives it an all-caps display transformation,
     * and submit upper-cases the text itself.
     */
    @BindView(R.id.editBehindPlateNumber)
    EditText editBehindPlateNumber;
    @BindView(R.id.txtBankCardNumber)
    TextView txtBankCardNumber;
    @BindView(R.id.txtBankCardInfo)
    TextView txtBankCardInfo;

    @BindView(R.id.txtSpecialLine)
    TextView txtSpecialLine;
    @BindView(R.id.txtLoadProductSite)
    TextView txtLoadProductSite;
    @BindView(R.id.txtUnloadProductSite)
    TextView txtUnloadProductSite;
    @BindView(R.id.txtMoneyPercent)
    TextView txtMoneyPercent;
    @BindView(R.id.txtGasCard)
    TextView txtGasCard;
    @BindView(R.id.editOrderFee)
    EditText editOrderFee;

    @BindView(R.id.editGoodsName)
    EditText editGoodsName;
    @BindView(R.id.txtGoodsType)
    TextView txtGoodsType;
    @BindView(R.id.editGoodsNetWeight)
    EditText editGoodsNetWeight;
    @BindView(R.id.editGoodsNetVolume)
    EditText editGoodsNetVolume;
    @BindView(R.id.txtRequirement)
    TextView txtRequirement;
    @BindView(R.id.txtReceipt)
    TextView txtReceipt;
    @BindView(R.id.txtDepartTruckTime)
    TextView txtDepartTruckTime;
    @BindView(R.id.txtLoadProductTime)
    TextView txtLoadProductTime;
    @BindView(R.id.editOriginalNo)
    EditText editOriginalNo;
    @BindView(R.id.editMemo)
    EditText editMemo;
    @BindView(R.id.lytConsignorInfo)
    LinearLayout lytConsignorInfo;
    @BindView(R.id.txtConsignor)
    TextView txtConsignor;
    @BindView(R.id.txtConsignorMobile)
    TextView txtConsignorMobile;
    @BindView(R.id.txtConsignorTelephone)
    TextView txtConsignorTelephone;
    @BindView(R.id.lytConsigneeInfo)
    LinearLayout lytConsigneeInfo;
    @BindView(R.id.txtConsignee)
    TextView txtConsignee;
    @BindView(R.id.txtConsigneeMobile)
    TextView txtConsigneeMobile;
    @BindView(R.id.txtConsigneeTelephone)
    TextView txtConsigneeTelephone;

    @BindView(R.id.editGasCardMoney)
    EditText editGasCardMoney;
    /**
     * Together with editOrderFee and editGasCardMoney, this field forms a linked trio. A change in
     * any one of them, while it has focus, requests new values for the other two.
     */
    @BindView(R.id.editBankCardMoney)
    EditText editBankCardMoney;
    /**
     * Shows the truck matching cost. showOrderDetailMoney updates it on every breakdown, and it is
     * cleared whenever one of the fee fields is emptied.
     */
    @BindView(R.id.txtMatchTruckCost)
    TextView txtMatchTruckCost;

    @BindView(R.id.lytAddressInfo)
    LinearLayout lytAddressInfo;
    @BindView(R.id.lytGasCard)
    LinearLayout lytGasCard;
    @BindView(R.id.lytGasCardMoney)
    LinearLayout lytGasCardMoney;
    @BindView(R.id.lytBankCardMoney)
    LinearLayout lytBankCardMoney;
    @BindView(R.id.lytMatchTruckCost)
    LinearLayout lytMatchTruckCost;

    /**
     * Dialogs kept in fields are created on first use and reused afterwards. Their item listeners
     * keep the list that was passed at creation.
     */
    private PlateNumberDialog mBehindPlateNumberDialog;
    private GoodsType mGoodsType;
    /**
     * Loaded from R.array.whether in onActivityCreated. Index 0 means a receipt is needed, and
     * whetherReceipt needs this array to be loaded before it runs.
     */
    private String[] mReceiptOptions;
    private MultiChoiceDialog mRequirementDialog;
    /**
     * The chosen requirement contents joined by single spaces. It stays null until the requirement
     * dialog is confirmed, and submit sends it as it is.
     */
    private String mRequirement;
    private BottomChoiceDialog mGoodsTypeDialog;
    private boolean mNeedReceipt;
    private TimeDialog mDepartTimeDialog;
    /**
     * Stays null until the depart-time dialog is confirmed. submit passes it on without checking
     * it.
     */
    private Date mDepartTruckTime;
    private TimeDialog mLoadProductTimeDialog;
    private Date mLoadProductTime;
    private CompanyMember mConsignor;
    private CompanyMember mConsignee;
    private BottomChoiceDialog mReceiptDialog;
    private BottomChoiceDialog mMoneyPercentDialog;
    /**
     * Gates every money request: while it is null, no breakdown is requested. It can be preset
     * from the session's default percent in onActivityCreated.
     */
    private GasCardRechargePercent mMoneyPercent;
    /**
     * The full site list, fetched once. It is narrowed per special line through filterSitesByCode
     * rather than fetched again.
     */
    private List<HandleProductSite> mSites;
    private BottomChoiceDialog mSpecialLineDialog;
    /**
     * Null until the first fetch. chooseSpecialLine uses null to decide between fetching the lines
     * and showing the dialog.
     */
    private List<SpecialLine> mSpecialLines;
    private SpecialLine mSpecialLine;
    private HandleProductSite mLoadSite;
    private HandleProductSite mUnloadSite;

    @OnClick(R.id.btnDriverSearch)
    public void searchDriver() {
        String phone = editDriverPhone.getText().toString().trim();
        // The -1 start value is never shown, because the only path that leaves it unchanged
        // returns before the toast.
        int stringId = -1;
        if (TextUtils.isEmpty(phone)) {
            stringId = R.string.please_input_driver_phone_first;
            editDriverPhone.requestFocus();
        } else {
            // Only a non-empty number that MoneyUtils accepts reaches the presenter. This path
            // returns early, so it shows no toast.
            if (MoneyUtils.isPhoneNumber(phone)) {
                presenter.searchDriver(phone);
                return;
            } else {
                stringId = R.string.error_format_of_phone_number;
                editDriverPhone.requestFocus();
            }
        }
        showToastRes(stringId);
    }

    /**
     * Null until a driver is found and again after showEmpty. The truck and bank card pickers do
     * nothing while it is null.
     */
    private RespDriver mDriverInfo;
    private Truck mTruck;
    /**
     * Set only from onActivityResult for request code 58. It is cleared whenever the driver or the
     * truck changes, and when the percent option with the special label is picked.
     */
    private GasCard mGasCard;

    @Override
    public void showDriver(RespDriver driver) {
        // Searching the same driver again keeps the current choices. Only a different driver id
        // replaces the truck and its plates (cleared when the driver has no truck) and clears the
        // gas and bank card, which belonged to the previous driver.
        if (mDriverInfo == null || mDriverInfo.getDriver().getId() != driver.getDriver().getId()) {
            lytDriverInfo.setVisibility(View.VISIBLE);
            mDriverInfo = driver;
            txtDriverName.setText(mDriverInfo.getDriver().getName());
            mTruck = mDriverInfo.getDefaultTruck();
            if (mTruck != null) {
                txtFrontPlateNumber.setText(mTruck.getFrontPlateNumber());
                // The plate area goes into the prefix view and the suffix into the edit box, so
                // submit rebuilds the truck's plate from these two views.
                txtBehindPlateNumber.setText(mTruck.getFrontPlateArea());
                editBehindPlateNumber.setText(mTruck.getFrontPlateSuffix());
            } else {
                txtFrontPlateNumber.setText("");
                txtBehindPlateNumber.setText("");
                editBehindPlateNumber.setText("");
            }
            mGasCard = null;
            txtGasCard.setText("");
            mBankCard = null;
            txtBankCardNumber.setText("");
            txtBankCardInfo.setText("");
        }
    }

    @Override
    public void showEmpty() {
        // Drops the driver and everything tied to it: truck, gas card and bank card. After this,
        // submit sends none of their ids.
        lytDriverInfo.setVisibility(View.GONE);
        mDriverInfo = null;
        txtDriverName.setText("");
        mTruck = null;
        txtFrontPlateNumber.setText("");
        mGasCard = null;
        txtGasCard.setText("");
        mBankCard = null;
        txtBankCardNumber.setText("");
        txtBankCardInfo.setText("");
    }

    /**
     * One entry of mDriverInfo's bank card list, chosen in chooseBankCard. showDriver and
     * showEmpty reset it to null.
     */
    private BankCard mBankCard;

    @OnClick(R.id.lytChoiceBankCard)
    public void chooseBankCard() {
        if (mDriverInfo == null) {
            return;
        }
        // Any dialog still attached under this tag is removed first, so only one stays attached.
        // The dialog is rebuilt on each click because its list comes from the current driver.
        BottomChoiceDialog bankCardDialog = (BottomChoiceDialog) fragmentManager.findFragmentByTag("bankCardDialog");
        if (bankCardDialog != null) {
            fragmentManager.beginTransaction().remove(bankCardDialog).commit();
        }
        bankCardDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.bank_card_choose), mDriverInfo.getBankCardList());
        bankCardDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
            @Override
            public void onItemClick(DialogFragment dialog, int position) {
                dialog.dismissAllowingStateLoss();
                // Cards are compared by id, so picking the selected card again changes nothing.
                if (mBankCard == null || mBankCard.getId() != mDriverInfo.getBankCardList().get(position).getId()) {
                    mBankCard = mDriverInfo.getBankCardList().get(position);
                    txtBankCardNumber.setText(mBankCard.getBankCardNumber());
                    txtBankCardInfo.setText(mBankCard.getCardInfo());
                }
            }
        });
        bankCardDialog.show(fragmentManager, "bankCardDialog");
    }

    @OnClick(R.id.lytChoiceTruck)
    public void chooseTruck() {
        if (mDriverInfo == null) {
            return;
        }
        BottomChoiceDialog truckDialog = (BottomChoiceDialog) fragmentManager.findFragmentByTag("truckDialog");
        if (truckDialog != null) {
            fragmentManager.beginTransaction().remove(truckDialog).commit();
        }
        truckDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.truck_choose), mDriverInfo.getTruckList());
        truckDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
            @Override
            public void onItemClick(DialogFragment dialog, int position) {
                dialog.dismissAllowingStateLoss();
                // A different truck id replaces the truck and clears the gas card. Gas cards are
                // chosen per truck id in chooseGasCard, so the old card cannot stay.
                if (mTruck == null || mTruck.getId() != mDriverInfo.getTruckList().get(position).getId()) {
                    mTruck = mDriverInfo.getTruckList().get(position);
                    txtFrontPlateNumber.setText(mTruck.getFrontPlateNumber());
                    mGasCard = null;
                    txtGasCard.setText("");
                }
            }
        });
        truckDialog.show(fragmentManager, "truckDialog");
    }

    @OnClick(R.id.lytChooseBehindPlateNumber)
    public void chooseBehindPlateNumber() {

        // The plate dialog is built once. On confirm, its listener only writes the chosen value
        // into the prefix view.
        if (mBehindPlateNumberDialog == null) {
            mBehindPlateNumberDialog = new PlateNumberDialog();
            mBehindPlateNumberDialog.setListener(new PlateNumberDialog.PlateNumberListener() {
                @Override
                public void onCancel(DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onConfirm(DialogFragment dialog, String plateNumber) {
                    dialog.dismissAllowingStateLoss();
                    txtBehindPlateNumber.setText(plateNumber);
                }
            });
        }

        mBehindPlateNumberDialog.show(fragmentManager, "mBehindPlateNumberDialog");

    }

    /**
     * Both the address block and the special line row lead here.
     */
    @OnClick({R.id.lytAddressInfo, R.id.lytChooseSpecialLine})
    public void chooseSpecialLine() {
        if (mSpecialLines == null) {
            // Passing false makes showSpecialLines open the dialog once the lines arrive, instead
            // of trying to auto-select one.
            presenter.requestSpecialLines(false);
        } else {
            showSpecialLineDialog();
        }
    }

    private void showSpecialLineDialog() {
        // Built once with the list as it was at first show. The listener reads the mSpecialLines
        // field when an item is picked.
        if (mSpecialLineDialog == null) {
            mSpecialLineDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.special_line), mSpecialLines);
            mSpecialLineDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(DialogFragment dialog, int position) {
                    dialog.dismissAllowingStateLoss();
                    // Only a line with a different id resets the sites and fees. Picking the
                    // current line again leaves everything as it is.
                    if (mSpecialLine == null || mSpecialLine.getId() != mSpecialLines.get(position).getId()) {
                        mSpecialLine = mSpecialLines.get(position);
                        txtSpecialLine.setText(mSpecialLine.toItemString());
                        lytAddressInfo.setVisibility(View.VISIBLE);
                        mLoadSite = null;
                        txtLoadProductSite.setText("");
                        mUnloadSite = null;
                        txtUnloadProductSite.setText("");
                        // A site is auto-picked only when exactly one site matches the line's
                        // code. If the start code matches two sites, the load site stays empty and
                        // the user must choose it.
                        if (mSites != null) {
                            List<HandleProductSite> siteList = filterSitesByCode(mSpecialLine.getStartSiteCode());
                            if (siteList.size() == 1) {
                                mLoadSite = siteList.get(0);
                                txtLoadProductSite.setText(mLoadSite.toItemString());
                            }
                            siteList = filterSitesByCode(mSpecialLine.getEndSiteCode());
                            if (siteList.size() == 1) {
                                mUnloadSite = siteList.get(0);
                                txtUnloadProductSite.setText(mUnloadSite.toItemString());
                            }
                        }

                        // The old fee amounts were computed for the previous sites, so they are
                        // cleared before any new request is made.
                        editOrderFee.setText("");
                        editGasCardMoney.setText("");
                        editBankCardMoney.setText("");

                        // The full breakdown (all set to true) is requested only when both sites
                        // and a percent are known.
                        if (mLoadSite != null && mUnloadSite != null && mMoneyPercent != null) {
                            requestOrderDetail(new ReqOrderDetailMoney(mMoneyPercent.getValue()), true);
                        }
                    }
                }
            });
        }

        mSpecialLineDialog.show(fragmentManager, "mSpecialLineDialog");

    }

    @Override
    public void showSpecialLines(List<SpecialLine> specialLines, boolean init) {
        mSpecialLines = specialLines;
        if (init) {
            if (mSpecialLines.size() == 1) {
                mSpecialLine = mSpecialLines.get(0);
                txtSpecialLine.setText(mSpecialLine.toItemString());
                lytAddressInfo.setVisibility(View.VISIBLE);
                // If the sites have not arrived yet, nothing is filled here. showProductSites with
                // type 3 repeats the same fill later, as long as mSpecialLine is set by then.
                if (mSites != null) {
                    List<HandleProductSite> siteList = filterSitesByCode(mSpecialLine.getStartSiteCode());
                    if (siteList.size() == 1) {
                        mLoadSite = siteList.get(0);
                        txtLoadProductSite.setText(mLoadSite.toItemString());
                    }
                    siteList = filterSitesByCode(mSpecialLine.getEndSiteCode());
                    if (siteList.size() == 1) {
                        mUnloadSite = siteList.get(0);
                        txtUnloadProductSite.setText(mUnloadSite.toItemString());
                    }
                    if (mLoadSite != null && mUnloadSite != null && mMoneyPercent != null) {
                        requestOrderDetail(new ReqOrderDetailMoney(mMoneyPercent.getValue()), true);
                    }
                }


            }
        } else {
            showSpecialLineDialog();
        }
    }

    @Override
    public void showProductSites(List<HandleProductSite> sites, int type) {
        mSites = sites;
        switch (type) {
            case 1:
                showLoadSiteDialog(filterSitesByCode(mSpecialLine.getStartSiteCode()));
                break;
            case 2:
                showUnloadSiteDialog(filterSitesByCode(mSpecialLine.getEndSiteCode()));
                break;
            case 3:
                // Type 3 needs a selected line. Without one, the sites are only stored, and a
                // later pick in the special line dialog uses them.
                if (mSpecialLine != null) {
                    List<HandleProductSite> siteList = filterSitesByCode(mSpecialLine.getStartSiteCode());
                    if (siteList.size() == 1) {
                        mLoadSite = siteList.get(0);
                        txtLoadProductSite.setText(mLoadSite.toItemString());
                    }
                    siteList = filterSitesByCode(mSpecialLine.getEndSiteCode());
                    if (siteList.size() == 1) {
                        mUnloadSite = siteList.get(0);
                        txtUnloadProductSite.setText(mUnloadSite.toItemString());
                    }

                    if (mLoadSite != null && mUnloadSite != null && mMoneyPercent != null) {
                        requestOrderDetail(new ReqOrderDetailMoney(mMoneyPercent.getValue()), true);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.lytChooseLoadProductSite)
    public void chooseLoadSite() {
        // Sites are filtered by the line's codes, so without a line there is nothing to choose
        // from.
        if (mSpecialLine == null) {
            return;
        }
        if (mSites == null) {
            // On the first click the sites are fetched, and showProductSites with type 1 opens the
            // load dialog.
            presenter.requestProductSites(1);
        } else {
            showLoadSiteDialog(filterSitesByCode(mSpecialLine.getStartSiteCode()));
        }
    }

    private void showLoadSiteDialog(final List<HandleProductSite> sites) {
        // The same remove-then-rebuild pattern as the other pickers. The list passed in depends on
        // the current special line.
        BottomChoiceDialog loadSiteDialog = (BottomChoiceDialog) fragmentManager.findFragmentByTag("loadSiteDialog");
        if (loadSiteDialog != null) {
            fragmentManager.beginTransaction().remove(loadSiteDialog).commit();
        }
        loadSiteDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.load_product_site), sites);
        loadSiteDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
            @Override
            public void onItemClick(DialogFragment dialog, int position) {
                dialog.dismissAllowingStateLoss();
                // Sites are compared by id. Only a real change clears the fees and asks for a new
                // breakdown.
                if (mLoadSite == null || mLoadSite.getId() != sites.get(position).getId()) {
                    mLoadSite = sites.get(position);
                    txtLoadProductSite.setText(mLoadSite.toItemString());

                    editOrderFee.setText("");
                    editGasCardMoney.setText("");
                    editBankCardMoney.setText("");

                    // The breakdown needs the other site and a percent. Until both exist, the fee
                    // fields just stay empty.
                    if (mUnloadSite != null && mMoneyPercent != null) {
                        requestOrderDetail(new ReqOrderDetailMoney(mMoneyPercent.getValue()), true);
                    }
                }
            }
        });
        loadSiteDialog.show(fragmentManager, "loadSiteDialog");
    }

    @OnClick(R.id.lytChooseUnloadProductSite)
    public void chooseUnloadSite() {
        if (mSpecialLine == null) {
            return;
        }
        if (mSites == null) {
            // On the first click the sites are fetched, and showProductSites with type 2 opens the
            // unload dialog.
            presenter.requestProductSites(2);
        } else {
            showUnloadSiteDialog(filterSitesByCode(mSpecialLine.getEndSiteCode()));
        }
    }

    private void showUnloadSiteDialog(final List<HandleProductSite> sites) {
        BottomChoiceDialog unloadSiteDialog = (BottomChoiceDialog) fragmentManager.findFragmentByTag("unloadSiteDialog");
        if (unloadSiteDialog != null) {
            fragmentManager.beginTransaction().remove(unloadSiteDialog).commit();
        }
        unloadSiteDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.unload_product_site), sites);
        unloadSiteDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
            @Override
            public void onItemClick(DialogFragment dialog, int position) {
                dialog.dismissAllowingStateLoss();
                // Mirrors the load site picker: a changed id clears the fees, and the breakdown is
                // requested only once the load site and percent are set.
                if (mUnloadSite == null || mUnloadSite.getId() != sites.get(position).getId()) {
                    mUnloadSite = sites.get(position);
                    txtUnloadProductSite.setText(mUnloadSite.toItemString());

                    editOrderFee.setText("");
                    editGasCardMoney.setText("");
                    editBankCardMoney.setText("");

                    if (mLoadSite != null && mMoneyPercent != null) {
                        requestOrderDetail(new ReqOrderDetailMoney(mMoneyPercent.getValue()), true);
                    }
                }
            }
        });
        unloadSiteDialog.show(fragmentManager, "unloadSiteDialog");
    }

    /**
     * Keeps each site whose city code or province code equals siteCode. For example, code X keeps
     * a site with city code X and also one with province code X. A null code or a missing site
     * list gives an empty list, never null.
     */
    private List<HandleProductSite> filterSitesByCode(String siteCode) {
        List<HandleProductSite> list = new ArrayList<>();
        if (siteCode != null && mSites != null) {
            for (HandleProductSite site : mSites) {
                if (siteCode.equals(site.getCityCode()) || siteCode.equals(site.getProvinceCode())) {
                    list.add(site);
                }
            }
        }

        return list;
    }

    // Adds the chosen load and unload sites to the request before asking for the money breakdown
    private void requestOrderDetail(ReqOrderDetailMoney reqOrderDetailMoney, boolean all) {
        // Either site id is left off the request while that site is unset. The all flag goes to
        // the presenter unchanged. showOrderDetailMoney takes a flag of the same name, which
        // chooses between overwriting all three fields or only the ones not being edited.
        if (mLoadSite != null) {
            reqOrderDetailMoney.setLoadSiteId(mLoadSite.getId());
        }
        if (mUnloadSite != null) {
            reqOrderDetailMoney.setUnloadSiteId(mUnloadSite.getId());
        }
        presenter.requestOrderDetailMoney(reqOrderDetailMoney, all);
    }

    @OnClick(R.id.lytChooseMoneyPercent)
    public void chooseMoneyPercent() {
        // The percent only matters once both sites are known, so it cannot be chosen before them.
        if (mLoadSite == null || mUnloadSite == null) {
            showToastRes(R.string.please_choose_load_and_unload_site_first);
            return;
        }

        // The percent list is cached in sessionManager once fetched. Until then,
        // showGasCardPercents opens the dialog after the fetch.
        if (sessionManager.getPercentConfig().getGasCardRechargePercentList().isEmpty()) {
            // The fetched list comes back through showGasCardPercents, which opens the dialog.
            presenter.requestGasCardPercents();
        } else {
            showMoneyPercentDialog(sessionManager.getPercentConfig().getGasCardRechargePercentList());
        }
    }

    @Override
    public void showGasCardPercents(List<GasCardRechargePercent> percents) {
        showMoneyPercentDialog(percents);
    }

    /**
     * Built once with the first list it is given. Later calls reuse that dialog and its captured
     * list.
     */
    private void showMoneyPercentDialog(final List<GasCardRechargePercent> percents) {
        if (mMoneyPercentDialog == null) {
            mMoneyPercentDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.allot_truck_type), percents);
            mMoneyPercentDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(DialogFragment dialog, int position) {
                    dialog.dismissAllowingStateLoss();

                    // Options are compared by value. Picking the same value again changes nothing.
                    if (mMoneyPercent == null
                            || mMoneyPercent.getValue() != percents.get(position).getValue()) {

                        mMoneyPercent = percents.get(position);
                        txtMoneyPercent.setText(mMoneyPercent.getTip());
                        // The chosen option decides which of the gas card, bank card and truck
                        // cost rows are shown.
                        lytGasCardMoney.setVisibility(mMoneyPercent.isShowGasCardFee() ? View.VISIBLE : View.GONE);
                        lytBankCardMoney.setVisibility(mMoneyPercent.isShowBankCardFee() ? View.VISIBLE : View.GONE);
                        lytMatchTruckCost.setVisibility(mMoneyPercent.isShowAllotTruckFee() ? View.VISIBLE : View.GONE);
                        // With no total typed, all three fields are cleared and a full breakdown
                        // is requested. With a total already typed, it is kept and sent as the
                        // amount with all set to false, so only the split is recomputed.
                        if (TextUtils.isEmpty(editOrderFee.getText().toString())) {
                            // Focus is cleared before each edit because every watcher acts only
                            // while its field is focused. Without this, emptying a focused field
                            // could run that watcher's clearing branch.
                            editOrderFee.clearFocus();
                            editOrderFee.setText("");

                            editGasCardMoney.clearFocus();
                            editGasCardMoney.setText("");

                            editBankCardMoney.clearFocus();
                            editBankCardMoney.setText("");
                            requestOrderDetail(new ReqOrderDetailMoney(mMoneyPercent.getValue()), true);
                        } else {
                            // This request carries no type, like the one from the order fee
                            // watcher, so the typed total is what drives the split.
                            ReqOrderDetailMoney reqOrderDetailMoney = new ReqOrderDetailMoney(mMoneyPercent.getValue());
                            reqOrderDetailMoney.setAmount(editOrderFee.getText().toString());
                            requestOrderDetail(reqOrderDetailMoney, false);
                        }
                        // For the option whose content equals this literal label, the gas card row
                        // is hidden and its card cleared. Every other option shows the row.
                        if (percents.get(position).getContent().equals("系统配车")) {
                            mGasCard = null;
                            txtGasCard.setText("");
                            lytGasCard.setVisibility(View.GONE);
                        } else {
                            lytGasCard.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        mMoneyPercentDialog.show(fragmentManager, "mMoneyPercentDialog");
    }

    @OnClick(R.id.lytChooseGasCard)
    public void chooseGasCard() {
        // A gas card is chosen per truck, so nothing opens until a truck is known.
        if (mTruck == null) {
            return;
        }
        // Request code 58 is the one that onActivityResult reads back as the chosen gas card.
        GasCardChooseActivity.startFromFragment(this, mTruck.getId(), 58);
    }


    @OnClick(R.id.lytChooseGoodsType)
    public void chooseGoodsType() {
        // A null list triggers a config request with type 12. showConfig then opens the goods type
        // dialog.
        if (dataManager.getConfig().getGoodsTypeList() == null) {
            presenter.requestConfig(12);
        } else {
            showGoodsTypeDialog(dataManager.getConfig().getGoodsTypeList());
        }
    }

    /**
     * Built once with the first list it receives.
     */
    private void showGoodsTypeDialog(final List<GoodsType> goodsTypes) {
        if (mGoodsTypeDialog == null) {

            mGoodsTypeDialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.goods_type), goodsTypes);
            mGoodsTypeDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(DialogFragment dialog, int position) {
                    dialog.dismissAllowingStateLoss();
                    // There is no id check here. Every pick replaces the goods type.
                    mGoodsType = goodsTypes.get(position);
                    txtGoodsType.setText(mGoodsType.getName());
                }
            });
        }
        mGoodsTypeDialog.show(fragmentManager, "mGoodsTypeDialog");
    }

    @OnClick(R.id.lytInputRequirement)
    public void inputRequirement() {
        // An empty requirement list triggers a config request with type 11. showConfig then opens
        // the requirement dialog.
        if (dataManager.getConfig().getRequirementSet().getLogisticsRequirementList().size() == 0) {
            presenter.requestConfig(11);
        } else {
            showRequirementDialog(dataManager.getConfig().getRequirementSet());
        }
    }

    private void showRequirementDialog(final RequirementSet requirementSet) {
        if (mRequirementDialog == null) {
            // The dialog shows the string list, but the confirmed indices are looked up in
            // getLogisticsRequirementList. The two lists have to line up position for position.
            mRequirementDialog = MultiChoiceDialog.newInstance(getString(R.string.load_and_unload_requirement),
                    requirementSet.getLogisticsRequirementStrList());
            mRequirementDialog.setListener(new MultiChoiceDialog.MultiChoiceListener() {
                @Override
                public void onCancel(DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onConfirm(DialogFragment dialog, Set<Integer> indices) {
                    // Confirming with nothing selected keeps the dialog open and shows a toast.
                    if (indices.size() == 0) {
                        showToastRes(R.string.please_choose_requirement_at_least_one);
                    } else {
                        dialog.dismissAllowingStateLoss();
                        // Contents are joined with a space after each one, and the last space is
                        // removed. For contents A and B, mRequirement becomes "A B" and the view
                        // shows "A/B".
                        StringBuffer sb = new StringBuffer("");
                        for (Integer index : indices) {
                            sb.append(requirementSet.getLogisticsRequirementList().get(index).getContent());
                            sb.append(" ");
                        }
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        mRequirement = sb.toString();
                        txtRequirement.setText(mRequirement.replace(" ", "/"));
                    }
                }
            });
        }
        mRequirementDialog.show(fragmentManager, "mRequirementDialog");
    }

    @OnClick(R.id.lytChooseReceipt)
    public void whetherReceipt() {
        if (mReceiptDialog == null) {
            // Built once from mReceiptOptions, so onActivityCreated must have loaded that array
            // before the first click.
            mReceiptDialog = BottomChoiceDialog.newInstance(getString(R.string.receipt), Arrays.asList(mReceiptOptions));
            mReceiptDialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {
                @Override
                public void onItemClick(DialogFragment dialog, int position) {
                    dialog.dismissAllowingStateLoss();
                    // Position 0 means yes. Every other position means no, which matches the
                    // default set in onActivityCreated.
                    mNeedReceipt = position == 0;
                    txtReceipt.setText(mReceiptOptions[position]);
                }
            });
        }
        mReceiptDialog.show(fragmentManager, "mReceiptDialog");
    }

    @OnClick(R.id.lytChooseDepartTruckTime)
    public void inputDepartTruckTime() {
        if (mDepartTimeDialog == null) {
            // The depart dialog is handed a date one month before now, along with the value 60.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -1);
            mDepartTimeDialog = TimeDialog.newInstanceAt(getString(R.string.truck_depart_time),
                    calendar.getTime(), 60);
            mDepartTimeDialog.setListener(new TimeDialog.TimeListener() {
                @Override
                public void onCancel(DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onConfirm(DialogFragment dialog, Calendar time) {
                    dialog.dismissAllowingStateLoss();
                    // The formatted text is for display. The Date kept in the field is what submit
                    // sends.
                    txtDepartTruckTime.setText(DateFormatUtils.formatDateTime(time));
                    mDepartTruckTime = time.getTime();
                }
            });
        }
        mDepartTimeDialog.show(fragmentManager, "mDepartTruckTimeDialog");
    }

    @OnClick(R.id.lytChooseLoadProductTime)
    public void inputLoadProductTime() {
        if (mLoadProductTimeDialog == null) {
            // Unlike the depart dialog, this one is created with a title only.
            mLoadProductTimeDialog = TimeDialog.newInstance(getString(R.string.load_product_time));
            mLoadProductTimeDialog.setListener(new TimeDialog.TimeListener() {
                @Override
                public void onCancel(DialogFragment dialog) {
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void onConfirm(DialogFragment dialog, Calendar time) {
                    dialog.dismissAllowingStateLoss();
                    txtLoadProductTime.setText(DateFormatUtils.formatDateTime(time));
                    mLoadProductTime = time.getTime();
                }
            });
        }
        mLoadProductTimeDialog.show(fragmentManager, "mTimeDialog");
    }

    @OnClick(R.id.lytInputConsignor)
    public void inputConsignor() {
        // Request code 59 is read back in onActivityResult as the consignor.
        CompanyMemberActivity.start(this, getString(R.string.choose_consignor), 59);
    }

    @OnClick(R.id.lytInputConsignee)
    public void inputConsignee() {
        // Request code 60 is read back in onActivityResult as the consignee.
        CompanyMemberActivity.start(this, getString(R.string.choose_consignee), 60);
    }

    @Override
    public void showOrderDetailMoney(OrderDetailMoney money, String editId, boolean all) {
        if (all) {
            editOrderFee.setText(money.getOrderMoneyStr());
            editGasCardMoney.setText(money.getGasCardMoneyStr());
            editBankCardMoney.setText(money.getBankCardMoneyStr());
        } else if ("order_bid".equals(editId)) {

            editGasCardMoney.setText(money.getGasCardMoneyStr());
            editBankCardMoney.setText(money.getBankCardMoneyStr());
        } else if ("gas_card_fee".equals(editId)) {

            editOrderFee.setText(money.getOrderMoneyStr());
            editBankCardMoney.setText(money.getBankCardMoneyStr());
        } else if ("bank_card_fee".equals(editId)) {

            editOrderFee.setText(money.getOrderMoneyStr());
            editGasCardMoney.setText(money.getGasCardMoneyStr());
        }

        txtMatchTruckCost.setText(money.getTruckMatchMoneyStr());
    }

    @Override
    protected OrderCreateView createPresenter() {
        // The presenter is given this fragment, so its results come back through the show methods
        // of OrderDetailView2.
        return new CreateOrderPresenterImpl(app, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_driver;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The setup order matters. Receipt options and the default percent are set before the
        // watchers, and the fetches for lines and sites are started last, once the fields they
        // fill are ready.
        super.onActivityCreated(savedInstanceState);

        mReceiptOptions = getResources().getStringArray(R.array.whether);
        // Only the display is upper-cased. The stored text is unchanged, which is why submit also
        // calls toUpperCase.
        editBehindPlateNumber.setTransformationMethod(new AllCapsTransformationMethod());

        // The session's default percent presets the same rows as a pick in the percent dialog, so
        // a breakdown can be requested without opening that dialog.
        if (sessionManager.getPercentConfig() != null) {
            GasCardRechargePercent defaultPercent = sessionManager.getPercentConfig().getDefaultPercent();
            if (defaultPercent != null) {
                mMoneyPercent = defaultPercent;
                txtMoneyPercent.setText(defaultPercent.getTip());
                lytGasCardMoney.setVisibility(mMoneyPercent.isShowGasCardFee() ? View.VISIBLE : View.GONE);
                lytBankCardMoney.setVisibility(mMoneyPercent.isShowBankCardFee() ? View.VISIBLE : View.GONE);
                lytMatchTruckCost.setVisibility(mMoneyPercent.isShowAllotTruckFee() ? View.VISIBLE : View.GONE);
                // Comparing the default's tip with the literal label decides whether the gas card
                // row is shown.
                if (defaultPercent.getTip().equals("系统配车")) {
                    lytGasCard.setVisibility(View.GONE);
                } else {
                    lytGasCard.setVisibility(View.VISIBLE);
                }
            }
        }
        // The receipt defaults to no, and the text is set to match.
        mNeedReceipt = false;
        txtReceipt.setText(R.string.no);

        // 订单总运费
        RxTextView.textChanges(editOrderFee)
                .debounce(600, TimeUnit.MILLISECONDS)
                .filter(c -> editOrderFee.isFocused())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    // Each watcher waits for 600 ms without changes and acts only while its own
                    // field has focus, so text set by code does not start another request. An
                    // emptied total clears both card amounts and the cost.
                    if (c == null || c.length() == 0) {
                        editGasCardMoney.setText("");
                        editBankCardMoney.setText("");
                        txtMatchTruckCost.setText("");
                    } else if (mMoneyPercent != null) {
                        ReqOrderDetailMoney reqOrderDetailMoney = new ReqOrderDetailMoney(mMoneyPercent.getValue());
                        reqOrderDetailMoney.setAmount(c.toString());
                        requestOrderDetail(reqOrderDetailMoney, false);
                    }
                }, throwable -> Timber.d(throwable));

        // 气卡充值金额
        RxTextView.textChanges(editGasCardMoney)
                .debounce(600, TimeUnit.MILLISECONDS)
                .filter(c -> editGasCardMoney.isFocused())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    // Emptying the gas card amount clears the total, the bank card amount and the
                    // cost.
                    if (c == null || c.length() == 0) {
                        editOrderFee.setText("");
                        editBankCardMoney.setText("");
                        txtMatchTruckCost.setText("");

                    } else if (mMoneyPercent != null) {
                        ReqOrderDetailMoney reqOrderDetailMoney = new ReqOrderDetailMoney(mMoneyPercent.getValue());
                        // The type names which amount drives the split. showOrderDetailMoney
                        // checks the same string to leave this field alone.
                        reqOrderDetailMoney.setType("gas_card_fee");
                        reqOrderDetailMoney.setAmount(c.toString());
                        // An error in a stream is only logged, and by RxJava rules that watcher
                        // then stops.
                        requestOrderDetail(reqOrderDetailMoney, false);
                    }
                }, throwable -> Timber.d(throwable));

        // 银行卡充值金额
        RxTextView.textChanges(editBankCardMoney)
                .debounce(600, TimeUnit.MILLISECONDS)
                .filter(c -> editBankCardMoney.isFocused())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    if (c == null || c.length() == 0) {
                        editOrderFee.setText("");
                        editGasCardMoney.setText("");
                        txtMatchTruckCost.setText("");

                    } else if (mMoneyPercent != null) {
                        ReqOrderDetailMoney reqOrderDetailMoney = new ReqOrderDetailMoney(mMoneyPercent.getValue());
                        // The bank card amount drives the split here, and it is matched by
                        // "bank_card_fee" in showOrderDetailMoney.
                        reqOrderDetailMoney.setType("bank_card_fee");
                        reqOrderDetailMoney.setAmount(c.toString());
                        requestOrderDetail(reqOrderDetailMoney, false);
                    }
                }, throwable -> Timber.d(throwable));


        // The goods type starts from the config's default, if there is one.
        mGoodsType = dataManager.getConfig().getDefaultGoodsType();
        if (mGoodsType != null) {
            txtGoodsType.setText(mGoodsType.getName());
        }


        // The lines are requested with init true, so a single line is selected automatically.
        presenter.requestSpecialLines(true);
        // Type 3 only fills the sites. Whichever of the two callbacks runs second finds both the
        // line and the sites, and fills the sites.
        presenter.requestProductSites(3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code matches one launcher: 58 in chooseGasCard, 59 in inputConsignor and 60
        // in inputConsignee. Only result code 97 is acted on.
        switch (requestCode) {
            case 58:
                if (resultCode == 97) {
                    mGasCard = data.getParcelableExtra("gas_card");
                    txtGasCard.setText(mGasCard.getNumber());
                }
                break;
            case 59:
                if (resultCode == 97) {
                    mConsignor = data.getParcelableExtra("member");
                    lytConsignorInfo.setVisibility(View.VISIBLE);
                    txtConsignor.setText(mConsignor.getName());
                    txtConsignorMobile.setText(mConsignor.getAccount());
                    // The member's account is shown as the mobile number, and the branch extra's
                    // telephone as the landline.
                    LogisticsBranch branch = data.getParcelableExtra("branch");
                    txtConsignorTelephone.setText(branch.getTelephone());
                }
                break;
            case 60:
                if (resultCode == 97) {
                    mConsignee = data.getParcelableExtra("member");
                    lytConsigneeInfo.setVisibility(View.VISIBLE);
                    txtConsignee.setText(mConsignee.getName());
                    txtConsigneeMobile.setText(mConsignee.getAccount());
                    LogisticsBranch branch = data.getParcelableExtra("branch");
                    txtConsigneeTelephone.setText(branch.getTelephone());
                }
                break;
        }
    }

    @OnClick(R.id.btnCreateOrder)
    public void submit() {
        String remark = editMemo.getText().toString().trim();
        String orderFee = editOrderFee.getText().toString().trim();
        // Upper-casing the suffix makes the sent plate match what the all-caps display showed.
        String plateSuffix = editBehindPlateNumber.getText().toString().trim().toUpperCase();

        ReqCreateOrder req = new ReqCreateOrder(ReqCreateOrder.TYPE_DRIVER);

        if (mDriverInfo != null) {
            req.setDriverId(mDriverInfo.getDriver().getId());
        }
        if (mTruck != null) {
            req.setTruckId(mTruck.getId());
        }
        String platePrefix = txtBehindPlateNumber.getText().toString();

        // For prefix "X" and a typed suffix "ab", the plate sent is "XAB". If both are empty, an
        // empty string is sent.
        req.setPlateNumber(platePrefix + plateSuffix);

        if (mBankCard != null) {
            req.setBankCardId(mBankCard.getId());
        }
        if (mGasCard != null) {
            req.setGasCardId(mGasCard.getId());
        }

        if (mSpecialLine != null) {
            req.setSpecialLineId(mSpecialLine.getId());
        }

        if (mLoadSite != null) {
            req.setLoadSiteId(mLoadSite.getId());
        }

        if (mUnloadSite != null) {
            req.setUnloadSiteId(mUnloadSite.getId());
        }

        if (mMoneyPercent != null) {
            req.setGasCardRechargePercent(mMoneyPercent.getValue());
        }

        req.setOriginalNo(editOriginalNo.getText().toString().trim());
        req.setGoodsName(editGoodsName.getText().toString().trim());
        if (mGoodsType != null) {
            req.setGoodsTypeCode(mGoodsType.getCode());
        }
        // The weight is set only when something was typed. The volume is always passed through
        // parseNumber with 0 as the second argument.
        if (!TextUtils.isEmpty(editGoodsNetWeight.getText().toString().trim())) {
            req.setGoodsNetWeight(MoneyUtils.parseNumber(editGoodsNetWeight.getText().toString().trim(), 0));
        }
        req.setGoodsVolume(MoneyUtils.parseNumber(editGoodsNetVolume.getText().toString().trim(), 0));
        // The amount is the trimmed text of the order fee field, sent as it is.
        req.setAmount(orderFee);
        req.setRequirement(mRequirement);
        req.setNeedReceipt(mNeedReceipt);
        req.setDepartTruckTime(mDepartTruckTime);
        req.setLoadProductTime(mLoadProductTime);
        req.setMemo(remark);
        if (mConsignor != null) {
            req.setConsignorId(mConsignor.getId());
        }
        if (mConsignee != null) {
            req.setConsigneeId(mConsignee.getId());
        }

        presenter.createOrder(req);

    }

    @Override
    public void showPaymentResult(long orderId, String message) {
        // A non-empty message is shown as the toast text. Then the exit event is posted and
        // the host activity is finished.
        if (TextUtils.isEmpty(message)) {
            showToastRes(R.string.order_success);
        } else {
            showToast(message);
        }
        EventBus.getDefault().post(new ExitEvent());
        getActivity().finish();
    }

    @Override
    public void showConfig(Config config, int type) {
        // Type 11 matches the request made in inputRequirement, and type 12 the one made in
        // chooseGoodsType. Each type opens the dialog that was waiting for that list.
        if (11 == type) {
            showRequirementDialog(config.getRequirementSet());
        }
        if (12 == type) {
            showGoodsTypeDialog(config.getGoodsTypeList());
        }
    }
}
