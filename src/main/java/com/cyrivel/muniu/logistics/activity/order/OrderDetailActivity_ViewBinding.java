/*
 * Connects an OrderDetailActivity to its inflated layout with Butter Knife. The constructor looks
 * up each required view under source, stores it in the activity's matching field, and attaches
 * debounced click listeners that forward to the activity's handler methods. Every view that gets a
 * listener is also kept in a field of this object. This lets unbind still reach it to detach the
 * listener after the activity's fields are cleared. The constructor needs a layout that already
 * holds all these ids, and unbind may run only once.
 */
package com.cyrivel.muniu.logistics.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

/**
 * The lifetime of this object is tied to one activity instance, and the target field is what marks
 * the binding as live or cleared.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and non-null until unbind; unbind reads null here as the sign that
     * bindings were already cleared.
     */
    private OrderDetailActivity target;
    /**
     * Each view* field keeps a view that received a click listener, separately from the activity's
     * own field, so unbind can reach it to remove the listener.
     */
    private View viewBtnFinished;
    private View viewBtnCancel;
    private View viewImgCaptain;
    private View viewImgContacts;
    private View viewBtnComplete;
    private View viewImgDriver;
    private View viewBtnArrivedLoadGoodsSite;
    private View viewImgOrder;
    private View viewBtnProductArrived;
    private View viewBtnProductDelivered;
    private View viewBtnPayEndMoney;
    private View viewBtnPayFirstMoney;
    private View viewImgBack;

    /**
     * source is the root of the inflated layout and every lookup searches under it by id. If a
     * view is missing, Butter Knife throws with the quoted description naming the field or method
     * that needed it. A layout change that drops one of these ids therefore fails here, at bind
     * time, rather than later when the field is used.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.lytCaptain = Utils.findRequiredViewAsType(source, R.id.lytCaptain, "field 'lytCaptain'", LinearLayout.class);
        // For views that are both a field and a click target, the plain View is looked up first
        // and then cast for the field. The same object stays available untyped for listener
        // removal. castView fails with the description if the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.imgCaptain, "field 'imgCaptain' and method 'controlInfoLayout'");
        target.imgCaptain = Utils.castView(view, R.id.imgCaptain, "field 'imgCaptain'", ImageView.class);
        this.viewImgCaptain = view;
        // DebouncingOnClickListener ignores a tap that arrives while an earlier debounced click is
        // still being handled, so one quick double tap does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on because this same handler is bound to four images:
                // captain, driver, order and contacts. The handler can tell them apart only by v.
                target.controlInfoLayout(v);
            }
        });
        target.lytCaptainInfo = Utils.findRequiredViewAsType(source, R.id.lytCaptainInfo, "field 'lytCaptainInfo'", LinearLayout.class);
        target.txtCaptainPhone = Utils.findRequiredViewAsType(source, R.id.txtCaptainPhone, "field 'txtCaptainPhone'", TextView.class);
        target.txtCaptainName = Utils.findRequiredViewAsType(source, R.id.txtCaptainName, "field 'txtCaptainName'", TextView.class);
        // Same pattern as the captain image: the driver image feeds the same controlInfoLayout
        // handler, with itself as the argument.
        View imgDriverView = Utils.findRequiredView(source, R.id.imgDriver, "field 'imgDriver' and method 'controlInfoLayout'");
        target.imgDriver = Utils.castView(imgDriverView, R.id.imgDriver, "field 'imgDriver'", ImageView.class);
        this.viewImgDriver = imgDriverView;
        imgDriverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.controlInfoLayout(v);
            }
        });
        // Plain field bindings like these get no listener, so no view reference is kept for them
        // here; unbind only nulls them on the activity.
        target.lytDriverInfo = Utils.findRequiredViewAsType(source, R.id.lytDriverInfo, "field 'lytDriverInfo'", LinearLayout.class);
        target.txtDriverPhone = Utils.findRequiredViewAsType(source, R.id.txtDriverPhone, "field 'txtDriverPhone'", TextView.class);
        target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", TextView.class);
        target.txtFrontPlateNumber = Utils.findRequiredViewAsType(source, R.id.txtFrontPlateNumber, "field 'txtFrontPlateNumber'", TextView.class);
        target.txtBehindPlateNumber = Utils.findRequiredViewAsType(source, R.id.txtBehindPlateNumber, "field 'txtBehindPlateNumber'", TextView.class);
        target.txtGasCardNumber = Utils.findRequiredViewAsType(source, R.id.txtGasCardNumber, "field 'txtGasCardNumber'", TextView.class);
        target.txtBankCardNumber = Utils.findRequiredViewAsType(source, R.id.txtBankCardNumber, "field 'txtBankCardNumber'", TextView.class);
        target.txtBankCardInfo = Utils.findRequiredViewAsType(source, R.id.txtBankCardInfo, "field 'txtBankCardInfo'", TextView.class);
        // Third image on controlInfoLayout; its section's views are bound just below.
        View imgOrderView = Utils.findRequiredView(source, R.id.imgOrder, "field 'imgOrder' and method 'controlInfoLayout'");
        target.imgOrder = Utils.castView(imgOrderView, R.id.imgOrder, "field 'imgOrder'", ImageView.class);
        this.viewImgOrder = imgOrderView;
        imgOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.controlInfoLayout(v);
            }
        });
        target.lytOrderInfo = Utils.findRequiredViewAsType(source, R.id.lytOrderInfo, "field 'lytOrderInfo'", LinearLayout.class);
        target.txtOriginalNo = Utils.findRequiredViewAsType(source, R.id.txtOriginalNo, "field 'txtOriginalNo'", TextView.class);
        target.txtSpecialLine = Utils.findRequiredViewAsType(source, R.id.txtSpecialLine, "field 'txtSpecialLine'", TextView.class);
        target.txtDepartTruckTime = Utils.findRequiredViewAsType(source, R.id.txtDepartTruckTime, "field 'txtDepartTruckTime'", TextView.class);
        target.txtLoadProductTime = Utils.findRequiredViewAsType(source, R.id.txtLoadProductTime, "field 'txtLoadProductTime'", TextView.class);
        target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
        target.txtOrderMoney = Utils.findRequiredViewAsType(source, R.id.txtOrderMoney, "field 'txtOrderMoney'", TextView.class);
        target.txtGoodsDesc = Utils.findRequiredViewAsType(source, R.id.txtGoodsDesc, "field 'txtGoodsDesc'", TextView.class);
        target.lytGasCardMoney = Utils.findRequiredViewAsType(source, R.id.lytGasCardMoney, "field 'lytGasCardMoney'", LinearLayout.class);
        target.txtGasCardMoney = Utils.findRequiredViewAsType(source, R.id.txtGasCardMoney, "field 'txtGasCardMoney'", TextView.class);
        target.lytBankCardMoney = Utils.findRequiredViewAsType(source, R.id.lytBankCardMoney, "field 'lytBankCardMoney'", LinearLayout.class);
        target.txtBankCardMoney = Utils.findRequiredViewAsType(source, R.id.txtBankCardMoney, "field 'txtBankCardMoney'", TextView.class);
        target.lytMatchTruckCost = Utils.findRequiredViewAsType(source, R.id.lytMatchTruckCost, "field 'lytMatchTruckCost'", LinearLayout.class);
        target.txtMatchTruckCost = Utils.findRequiredViewAsType(source, R.id.txtMatchTruckCost, "field 'txtMatchTruckCost'", TextView.class);
        target.lytContractGasFee = Utils.findRequiredViewAsType(source, R.id.lytContractGasFee, "field 'lytContractGasFee'", LinearLayout.class);
        target.lytGasCardNo = Utils.findRequiredViewAsType(source, R.id.lytGasCardNo, "field 'lytGasCardNo'", LinearLayout.class);
        target.txtContractGasFee = Utils.findRequiredViewAsType(source, R.id.txtContractGasFee, "field 'txtContractGasFee'", TextView.class);
        target.lytContractEtcFee = Utils.findRequiredViewAsType(source, R.id.lytContractEtcFee, "field 'lytContractEtcFee'", LinearLayout.class);
        target.txtContractEtcFee = Utils.findRequiredViewAsType(source, R.id.txtContractEtcFee, "field 'txtContractEtcFee'", TextView.class);
        target.txtRequirement = Utils.findRequiredViewAsType(source, R.id.txtRequirement, "field 'txtRequirement'", TextView.class);
        target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txtMemo, "field 'txtMemo'", TextView.class);
        // Fourth and last image wired to controlInfoLayout.
        View imgContactsView = Utils.findRequiredView(source, R.id.imgContacts, "field 'imgContacts' and method 'controlInfoLayout'");
        target.imgContacts = Utils.castView(imgContactsView, R.id.imgContacts, "field 'imgContacts'", ImageView.class);
        this.viewImgContacts = imgContactsView;
        imgContactsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.controlInfoLayout(v);
            }
        });
        // Bound as a field only; any adapter or listener on it is the activity's responsibility,
        // and unbind touches nothing but the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txtOrderSn = Utils.findRequiredViewAsType(source, R.id.txtOrderSn, "field 'txtOrderSn'", TextView.class);
        target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txtOrderTime, "field 'txtOrderTime'", TextView.class);
        target.txtMakeDealTime = Utils.findRequiredViewAsType(source, R.id.txtMakeDealTime, "field 'txtMakeDealTime'", TextView.class);
        target.lytHandle = Utils.findRequiredViewAsType(source, R.id.lytHandle, "field 'lytHandle'", LinearLayout.class);
        // From here on the action buttons call no-argument handlers, so the clicked view is
        // dropped. Each description string pairs the field with the handler it calls and appears
        // in the error if the id is missing.
        View btnCancelView = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancelOrder'");
        target.btnCancel = Utils.castView(btnCancelView, R.id.btnCancel, "field 'btnCancel'", Button.class);
        this.viewBtnCancel = btnCancelView;
        btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelOrder();
            }
        });
        View btnCompleteView = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'completeInfo'");
        target.btnComplete = Utils.castView(btnCompleteView, R.id.btnComplete, "field 'btnComplete'", Button.class);
        this.viewBtnComplete = btnCompleteView;
        btnCompleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.completeInfo();
            }
        });
        View btnPayFirstMoneyView = Utils.findRequiredView(source, R.id.btnPayFirstMoney, "field 'btnPayFirstMoney' and method 'payFirstMoney'");
        target.btnPayFirstMoney = Utils.castView(btnPayFirstMoneyView, R.id.btnPayFirstMoney, "field 'btnPayFirstMoney'", Button.class);
        this.viewBtnPayFirstMoney = btnPayFirstMoneyView;
        btnPayFirstMoneyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payFirstMoney();
            }
        });
        View btnPayEndMoneyView = Utils.findRequiredView(source, R.id.btnPayEndMoney, "field 'btnPayEndMoney' and method 'payEndMoney'");
        target.btnPayEndMoney = Utils.castView(btnPayEndMoneyView, R.id.btnPayEndMoney, "field 'btnPayEndMoney'", Button.class);
        this.viewBtnPayEndMoney = btnPayEndMoneyView;
        btnPayEndMoneyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payEndMoney();
            }
        });
        // This button is wired to confirmTruckDepart. The method written in the listener is what
        // runs, whatever the field's name suggests.
        View btnArrivedLoadGoodsSiteView = Utils.findRequiredView(source, R.id.btnArrivedLoadGoodsSite, "field 'btnArrivedLoadGoodsSite' and method 'confirmTruckDepart'");
        target.btnArrivedLoadGoodsSite = Utils.castView(btnArrivedLoadGoodsSiteView, R.id.btnArrivedLoadGoodsSite, "field 'btnArrivedLoadGoodsSite'", Button.class);
        this.viewBtnArrivedLoadGoodsSite = btnArrivedLoadGoodsSiteView;
        btnArrivedLoadGoodsSiteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmTruckDepart();
            }
        });
        // Each of these listeners stands alone, so the order in which the buttons are bound does
        // not affect which handler a tap reaches.
        View btnProductDeliveredView = Utils.findRequiredView(source, R.id.btnProductDelivered, "field 'btnProductDelivered' and method 'confirmProductDelivered'");
        target.btnProductDelivered = Utils.castView(btnProductDeliveredView, R.id.btnProductDelivered, "field 'btnProductDelivered'", Button.class);
        this.viewBtnProductDelivered = btnProductDeliveredView;
        btnProductDeliveredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmProductDelivered();
            }
        });
        View btnProductArrivedView = Utils.findRequiredView(source, R.id.btnProductArrived, "field 'btnProductArrived' and method 'confirmProductArrived'");
        target.btnProductArrived = Utils.castView(btnProductArrivedView, R.id.btnProductArrived, "field 'btnProductArrived'", Button.class);
        this.viewBtnProductArrived = btnProductArrivedView;
        btnProductArrivedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmProductArrived();
            }
        });
        // The last action button: a tap on btnFinished calls finishOrder.
        View btnFinishedView = Utils.findRequiredView(source, R.id.btnFinished, "field 'btnFinished' and method 'finishOrder'");
        target.btnFinished = Utils.castView(btnFinishedView, R.id.btnFinished, "field 'btnFinished'", Button.class);
        this.viewBtnFinished = btnFinishedView;
        btnFinishedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishOrder();
            }
        });
        // The back image is looked up only to attach finishActivity. The activity has no field for
        // it, so it is not cast, and unbind sets no target field for it.
        View imgBackView = Utils.findRequiredView(source, R.id.imgBack, "method 'finishActivity'");
        this.viewImgBack = imgBackView;
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishActivity();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the null check and all the clearing work on one value.
        // Setting this.target to null first means any later call takes the throw path.
        OrderDetailActivity target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling each activity field drops the activity's references to the view tree. Code
            // that touches these fields after unbind gets a NullPointerException instead of a
            // stale view.
            target.txtTitle = null;
            target.lytCaptain = null;
            target.imgCaptain = null;
            target.lytCaptainInfo = null;
            target.txtCaptainPhone = null;
            target.txtCaptainName = null;
            target.imgDriver = null;
            target.lytDriverInfo = null;
            target.txtDriverPhone = null;
            target.txtDriverName = null;
            target.txtFrontPlateNumber = null;
            target.txtBehindPlateNumber = null;
            target.txtGasCardNumber = null;
            target.txtBankCardNumber = null;
            target.txtBankCardInfo = null;
            target.imgOrder = null;
            target.lytOrderInfo = null;
            target.txtOriginalNo = null;
            target.txtSpecialLine = null;
            target.txtDepartTruckTime = null;
            target.txtLoadProductTime = null;
            target.txtPercent = null;
            target.txtOrderMoney = null;
            target.txtGoodsDesc = null;
            target.lytGasCardMoney = null;
            target.txtGasCardMoney = null;
            target.lytBankCardMoney = null;
            target.txtBankCardMoney = null;
            target.lytMatchTruckCost = null;
            target.txtMatchTruckCost = null;
            target.lytContractGasFee = null;
            target.lytGasCardNo = null;
            target.txtContractGasFee = null;
            target.lytContractEtcFee = null;
            target.txtContractEtcFee = null;
            target.txtRequirement = null;
            target.txtMemo = null;
            target.imgContacts = null;
            target.recyclerView = null;
            target.txtOrderSn = null;
            target.txtOrderTime = null;
            target.txtMakeDealTime = null;
            target.lytHandle = null;
            target.btnCancel = null;
            target.btnComplete = null;
            target.btnPayFirstMoney = null;
            target.btnPayEndMoney = null;
            target.btnArrivedLoadGoodsSite = null;
            target.btnProductDelivered = null;
            target.btnProductArrived = null;
            target.btnFinished = null;
            // Listeners are removed from the views directly because each anonymous listener
            // captures the activity as target. Leaving them attached would keep the activity
            // reachable from any view that outlives it.
            this.viewImgCaptain.setOnClickListener(null);
            this.viewImgCaptain = null;
            this.viewImgDriver.setOnClickListener(null);
            this.viewImgDriver = null;
            this.viewImgOrder.setOnClickListener(null);
            this.viewImgOrder = null;
            this.viewImgContacts.setOnClickListener(null);
            this.viewImgContacts = null;
            this.viewBtnCancel.setOnClickListener(null);
            this.viewBtnCancel = null;
            this.viewBtnComplete.setOnClickListener(null);
            this.viewBtnComplete = null;
            this.viewBtnPayFirstMoney.setOnClickListener(null);
            this.viewBtnPayFirstMoney = null;
            this.viewBtnPayEndMoney.setOnClickListener(null);
            this.viewBtnPayEndMoney = null;
            this.viewBtnArrivedLoadGoodsSite.setOnClickListener(null);
            this.viewBtnArrivedLoadGoodsSite = null;
            this.viewBtnProductDelivered.setOnClickListener(null);
            this.viewBtnProductDelivered = null;
            this.viewBtnProductArrived.setOnClickListener(null);
            this.viewBtnProductArrived = null;
            this.viewBtnFinished.setOnClickListener(null);
            this.viewBtnFinished = null;
            this.viewImgBack.setOnClickListener(null);
            this.viewImgBack = null;
            // Returning here skips the throw; only a call that finds target already null reaches
            // it.
            return;
        }
        // Thrown on a second unbind, since the first one left target null and the constructor is
        // the only place that sets it.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
