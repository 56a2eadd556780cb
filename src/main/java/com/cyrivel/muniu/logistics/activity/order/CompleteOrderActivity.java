/*
 * Shows an order's truck, driver, gas card and bank card, lets the user change the ones the order
 * allows, and submits the chosen ids to complete the order. onCreate seeds truckId, gasCardId and
 * bankCardId from the Order extra and enables rows by the order's isCanChoose flags. In motorcade
 * mode, choices come back from other screens through onActivityResult with request codes 37, 38
 * and 39. Otherwise the driver's trucks and bank cards are fetched once with getDriverInfo and
 * shown in bottom dialogs, and the flag passed to onDriverLoaded picks which dialog opens.
 * completeOrder sends the current ids, and onOrderCompleted closes the screen.
 */
package com.cyrivel.muniu.logistics.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.motorcade.MotorcadeBankCardActivity;
import com.cyrivel.muniu.logistics.activity.motorcade.TruckManageActivity;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.BankCard;
import com.cyrivel.muniu.logistics.bean.GasCard;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.bean.response.RespDriver;
import com.cyrivel.muniu.logistics.contract.DriverView;
import com.cyrivel.muniu.logistics.contract.TransferView;
import com.cyrivel.muniu.logistics.event.ExitEvent;
import com.cyrivel.muniu.logistics.event.IdEvent;
import com.cyrivel.muniu.logistics.presenter.CompleteOrderPresenter;
import com.cyrivel.muniu.logistics.dialog2.BottomChoiceDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompleteOrderActivity extends BasePresenterActivity<TransferView> implements DriverView, View.OnClickListener {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.lytTruck)
    LinearLayout lytTruck;
    @BindView(R.id.txtSelectLabel)
    TextView txtSelectLabel;
    @BindView(R.id.imgTruckArrows)
    ImageView imgTruckArrows;
    @BindView(R.id.txtDriverName)
    TextView txtDriverName;
    @BindView(R.id.txtPlateNumber)
    TextView txtPlateNumber;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.lytGasCard)
    LinearLayout lytGasCard;
    @BindView(R.id.txtGasCardNo)
    TextView txtGasCardNo;
    @BindView(R.id.lytBankCard)
    LinearLayout lytBankCard;
    @BindView(R.id.txtBankCardNo)
    TextView txtBankCardNo;
    @BindView(R.id.txtBankCardInfo)
    TextView txtBankCardInfo;
    @BindView(R.id.imgBankCardArrows)
    ImageView imgBankCardArrows;

    /**
     * onCreate closes the screen when this extra is missing, and each row click checks it for
     * null.
     */
    private Order order;

    /**
     * These are the ids sent on submit. 0 means nothing is set, and the checks below treat it that
     * way.
     */
    private long truckId;
    private long gasCardId;
    private long bankCardId;

    /**
     * Cached from the first getDriverInfo response, so later taps open the dialogs without another
     * request.
     */
    private RespDriver driverInfo;

    public static void start(Context context, Order order) {
        Intent intent = new Intent(context, CompleteOrderActivity.class);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }

    @Override
    protected TransferView createPresenter() {
        return new CompleteOrderPresenter(application, this);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    /**
     * Sends whatever ids are current, including 0 for any that were never set.
     */
    @OnClick(R.id.btnSubmit)
    public void completeOrder() {
        presenter.completeOrder(order.getId(), truckId, gasCardId, bankCardId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_order);
        ButterKnife.bind(this);

        order = getIntent().getParcelableExtra("order");
        if (order != null) {
            txtTitle.setText(R.string.complete_order);
            // The selected label shows only when the order already has a plate number. Picking a
            // truck later also shows it.
            if (!TextUtils.isEmpty(order.getFrontPlateNumber())) {
                txtSelectLabel.setVisibility(View.VISIBLE);
            }
            truckId = order.getTruckId();
            txtDriverName.setText(order.getDriverName());
            txtPlateNumber.setText(order.getFrontPlateNumber());
            txtPhone.setText(order.getDriverPhone());
            gasCardId = order.getGasCardId();
            txtGasCardNo.setText(order.getGasCardNumber());
            bankCardId = order.getBankCardId();
            txtBankCardNo.setText(order.getBankCardNumberStr());
            txtBankCardInfo.setText(order.getBankCardInfo());

            // fall back to the motorcade's default bank card
            if (bankCardId == 0 && order.isMotorcadeMode()) {
                // Example: in motorcade mode, an order with bank card id 0 shows the default
                // card's number and info, and submits that card's id. With no default card the id
                // stays 0.
                BankCard bankCard = accountManager.getMotorcade().getDefaultBankCard();
                if (bankCard != null) {
                    bankCardId = bankCard.getId();
                    txtBankCardNo.setText(bankCard.getBankCardNumber());
                    txtBankCardInfo.setText(bankCard.getCardInfo());
                }
            }

            // The truck and bank card rows are always visible but become clickable, with an arrow,
            // only when allowed. The gas card row stays hidden until it is allowed.
            if (order.isCanChooseTruck()) {
                lytTruck.setOnClickListener(this);
                imgTruckArrows.setVisibility(View.VISIBLE);
            }

            if (order.isCanChooseGasCard()) {
                lytGasCard.setVisibility(View.VISIBLE);
                lytGasCard.setOnClickListener(this);
            }

            if (order.isCanChooseBankCard()) {
                lytBankCard.setOnClickListener(this);
                imgBankCardArrows.setVisibility(View.VISIBLE);
            }

            // A driver-mode order without a truck hides the gas card row even if it was shown
            // above, because the driver-mode picker in onClick needs a non-zero truckId.
            if (order.isDriverMode() && order.getTruckId() == 0) {
                lytGasCard.setVisibility(View.GONE);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Without cached driver info, flag 1 is sent, and onDriverLoaded opens the truck
            // dialog when the response arrives.
            case R.id.lytTruck:
                if (order == null) {
                    return;
                }
                if (order.isMotorcadeMode()) {
                    TruckManageActivity.start(this, 37);
                } else {
                    if (driverInfo != null) {
                        showTruckDialog();
                    } else {
                        presenter.getDriverInfo(order.getDriverPhone(), 1);
                    }
                }
                break;
            case R.id.lytGasCard:
                if (order == null) {
                    return;
                }
                // Motorcade mode passes 0 as the truck id. In driver mode a tap does nothing until
                // a truck is set.
                if (order.isMotorcadeMode()) {
                    GasCardChooseActivity.start(this, 0, 38);
                } else if (truckId != 0) {
                    GasCardChooseActivity.start(this, truckId, 38);
                }
                break;
            case R.id.lytBankCard:
                if (order == null) {
                    return;
                }
                if (order.isMotorcadeMode()) {
                    startActivityForResult(MotorcadeBankCardActivity.createChooseIntent(this), 39);
                } else {
                    if (driverInfo != null) {
                        showBankCardDialog(driverInfo.getBankCardList());
                    } else {
                        // Flag 2 makes onDriverLoaded open the bank card dialog.
                        presenter.getDriverInfo(order.getDriverPhone(), 2);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onCreate reads accountManager.getMotorcade() for the default bank card, so the account is
        // reloaded here whenever it is not loaded.
        if (!accountManager.isMotorcadeLoaded()) {
            accountManager.loadMotorcade();
        }
    }

    /**
     * An event for any other id is ignored. Restoring uses the order's own card id, which may be
     * 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdEvent event) {
        // the selected bank card was removed, restore the order's own card
        if (bankCardId == event.getValue()) {
            bankCardId = order.getBankCardId();
            txtBankCardNo.setText(order.getBankCardNumberStr());
            txtBankCardInfo.setText(order.getBankCardInfo());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Result 107 comes from TruckManageActivity.onItemClick. Picking the truck that is
            // already set returns early, and unlike the driver dialog this path leaves the gas
            // card as it is.
            case 37:
                if (resultCode == 107) {
                    MotorcadeTruck truck = data.getParcelableExtra("truck");
                    if (truckId != 0 && truckId == truck.getId()) {
                        return;
                    }

                    truckId = truck.getId();
                    txtSelectLabel.setVisibility(View.VISIBLE);
                    txtPlateNumber.setText(truck.getFrontPlateNumber());
                    txtDriverName.setText(truck.getDriverName());
                    txtPhone.setText(truck.getDriverPhone());
                }
                break;
            case 38:
                // Result 97 with the "gas_card" extra replaces the gas card id and number.
                if (resultCode == 97) {
                    GasCard card = data.getParcelableExtra("gas_card");
                    gasCardId = card.getId();
                    txtGasCardNo.setText(card.getNumber());
                }
                break;
            case 39:
                // Result 87 with the "bank_card" extra replaces the bank card id, number and info.
                if (resultCode == 87) {
                    BankCard card = data.getParcelableExtra("bank_card");
                    bankCardId = card.getId();
                    txtBankCardNo.setText(card.getBankCardNumber());
                    txtBankCardInfo.setText(card.getCardInfo());
                }
                break;
        }
    }

    /**
     * The response is cached first. Flag 1 opens the truck dialog and flag 2 the bank card dialog;
     * any other flag only caches.
     */
    @Override
    public void onDriverLoaded(RespDriver driverInfo, int flag) {
        this.driverInfo = driverInfo;
        switch (flag) {
            case 1:
                showTruckDialog();
                break;
            case 2:
                showBankCardDialog(driverInfo.getBankCardList());
                break;
        }
    }

    /**
     * A completed order posts an ExitEvent, shows the message or the fallback string, and closes
     * this screen.
     */
    @Override
    public void onOrderCompleted(String msg) {
        EventBus.getDefault().post(new ExitEvent());
        showToastOrRes(msg, R.string.order_info_submitted);
        finish();
    }

    /**
     * Removes a stale dialog under the same tag, then lists the cached driver's trucks.
     */
    private void showTruckDialog() {
        if (driverInfo == null) {
            return;
        }

        BottomChoiceDialog dialog = (BottomChoiceDialog) fragmentManager.findFragmentByTag("truckDialog");
        if (dialog != null) {
            fragmentManager.beginTransaction().remove(dialog).commit();
        }

        dialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.truck_choose), driverInfo.getTruckList());
        dialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {

            @Override
            public void onItemClick(DialogFragment dialogFragment, int position) {
                dialogFragment.dismissAllowingStateLoss();
                // Example: with truckId 5, picking truck 5 changes nothing. Picking truck 8 sets
                // truckId to 8, updates the plate, shows the gas row, and clears gasCardId to 0
                // with a blank number, so a card must be picked again for the new truck. Driver
                // name and phone are left as they were.
                if (truckId == 0 || truckId != driverInfo.getTruckList().get(position).getId()) {
                    truckId = driverInfo.getTruckList().get(position).getId();
                    txtSelectLabel.setVisibility(View.VISIBLE);
                    txtPlateNumber.setText(driverInfo.getTruckList().get(position).getFrontPlateNumber());
                    lytGasCard.setVisibility(View.VISIBLE);
                    gasCardId = 0;
                    txtGasCardNo.setText("");
                }
            }
        });
        dialog.show(fragmentManager, "truckDialog");
    }

    /**
     * Uses the same tag-and-replace steps as the truck dialog, on the list passed in. Picking the
     * card already set changes nothing.
     */
    private void showBankCardDialog(final List<BankCard> bankCards) {
        BottomChoiceDialog dialog = (BottomChoiceDialog) fragmentManager.findFragmentByTag("bankCardDialog");
        if (dialog != null) {
            fragmentManager.beginTransaction().remove(dialog).commit();
        }

        dialog = BottomChoiceDialog.newParcelableInstance(getString(R.string.bank_card_choose), bankCards);
        dialog.setOnItemClickListener(new BottomChoiceDialog.OnItemClickListener() {

            @Override
            public void onItemClick(DialogFragment dialogFragment, int position) {
                dialogFragment.dismissAllowingStateLoss();
                if (bankCardId == 0 || bankCardId != bankCards.get(position).getId()) {
                    bankCardId = bankCards.get(position).getId();
                    txtBankCardNo.setText(bankCards.get(position).getBankCardNumber());
                    txtBankCardInfo.setText(bankCards.get(position).getCardInfo());
                }

            }
        });
        dialog.show(fragmentManager, "bankCardDialog");
    }
}
