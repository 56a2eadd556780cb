/*
 * Wires an OrderMotorcadeFragment to its layout. The constructor looks up each required view under
 * source, stores it in the fragment's fields, and attaches debounced click listeners that forward
 * to the fragment's choose, input and submit methods. Each clickable view is also kept in a
 * private field so that unbind can detach its listener. unbind is meant to run once, after the
 * constructor has finished. It clears the fragment's view fields and every listener, then drops
 * the target, and a second call throws IllegalStateException.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

/**
 * Implements Unbinder, so the owner can release every binding through one unbind call.
 */
public class OrderMotorcadeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. It is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private OrderMotorcadeFragment target;

    /**
     * Views that carry click listeners, kept only so unbind can remove each listener. None of
     * these is written into the fragment.
     */
    private View viewSpecialLine;
    private View viewLoadProductSite;
    private View viewUnloadProductSite;
    private View viewMoneyPercent;
    private View viewGoodsType;
    private View viewRequirement;
    private View viewReceipt;
    private View viewDepartTruckTime;
    private View viewLoadProductTime;
    private View viewConsignor;
    private View viewConsignee;
    private View viewSubmit;

    /**
     * Fails fast. Utils.findRequiredView throws if an id is missing from source, and
     * findRequiredViewAsType also throws if the view has another class. A layout change that drops
     * or retypes a view therefore breaks here, rather than later through a null field.
     */
    public OrderMotorcadeFragment_ViewBinding(final OrderMotorcadeFragment target, View source) {
        this.target = target;

        // Reused local that holds each clickable view while its listener is attached.
        View view;
        // The quoted string names the field in the error that the lookup raises when the view is
        // missing.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.txtCaptainPhone = Utils.findRequiredViewAsType(source, R.id.txtCaptainPhone, "field 'txtCaptainPhone'", TextView.class);
        target.txtCaptainName = Utils.findRequiredViewAsType(source, R.id.txtCaptainName, "field 'txtCaptainName'", TextView.class);
        target.editOriginalNo = Utils.findRequiredViewAsType(source, R.id.editOriginalNo, "field 'editOriginalNo'", EditText.class);
        target.txtSpecialLine = Utils.findRequiredViewAsType(source, R.id.txtSpecialLine, "field 'txtSpecialLine'", TextView.class);
        target.lytAddressInfo = Utils.findRequiredViewAsType(source, R.id.lytAddressInfo, "field 'lytAddressInfo'", LinearLayout.class);
        target.txtLoadProductSite = Utils.findRequiredViewAsType(source, R.id.txtLoadProductSite, "field 'txtLoadProductSite'", TextView.class);
        target.txtUnloadProductSite = Utils.findRequiredViewAsType(source, R.id.txtUnloadProductSite, "field 'txtUnloadProductSite'", TextView.class);
        target.txtMoneyPercent = Utils.findRequiredViewAsType(source, R.id.txtMoneyPercent, "field 'txtMoneyPercent'", TextView.class);
        // Rows and their editors are bound separately, so the fragment holds both the layout and
        // the EditText for fee, gas card and bank card money.
        target.editOrderFee = Utils.findRequiredViewAsType(source, R.id.editOrderFee, "field 'editOrderFee'", EditText.class);
        target.lytGasCardMoney = Utils.findRequiredViewAsType(source, R.id.lytGasCardMoney, "field 'lytGasCardMoney'", LinearLayout.class);
        target.editGasCardMoney = Utils.findRequiredViewAsType(source, R.id.editGasCardMoney, "field 'editGasCardMoney'", EditText.class);
        target.lytBankCardMoney = Utils.findRequiredViewAsType(source, R.id.lytBankCardMoney, "field 'lytBankCardMoney'", LinearLayout.class);
        target.editBankCardMoney = Utils.findRequiredViewAsType(source, R.id.editBankCardMoney, "field 'editBankCardMoney'", EditText.class);
        target.lytMatchTruckCost = Utils.findRequiredViewAsType(source, R.id.lytMatchTruckCost, "field 'lytMatchTruckCost'", LinearLayout.class);
        target.txtMatchTruckCost = Utils.findRequiredViewAsType(source, R.id.txtMatchTruckCost, "field 'txtMatchTruckCost'", TextView.class);
        target.editGoodsName = Utils.findRequiredViewAsType(source, R.id.editGoodsName, "field 'editGoodsName'", EditText.class);
        target.txtGoodsType = Utils.findRequiredViewAsType(source, R.id.txtGoodsType, "field 'txtGoodsType'", TextView.class);
        target.editGoodsNetWeight = Utils.findRequiredViewAsType(source, R.id.editGoodsNetWeight, "field 'editGoodsNetWeight'", EditText.class);
        target.editGoodsNetVolume = Utils.findRequiredViewAsType(source, R.id.editGoodsNetVolume, "field 'editGoodsNetVolume'", EditText.class);
        target.txtRequirement = Utils.findRequiredViewAsType(source, R.id.txtRequirement, "field 'txtRequirement'", TextView.class);
        target.txtReceipt = Utils.findRequiredViewAsType(source, R.id.txtReceipt, "field 'txtReceipt'", TextView.class);
        target.txtDepartTruckTime = Utils.findRequiredViewAsType(source, R.id.txtDepartTruckTime, "field 'txtDepartTruckTime'", TextView.class);
        target.txtLoadProductTime = Utils.findRequiredViewAsType(source, R.id.txtLoadProductTime, "field 'txtLoadProductTime'", TextView.class);
        target.editMemo = Utils.findRequiredViewAsType(source, R.id.editMemo, "field 'editMemo'", EditText.class);
        target.txtConsignor = Utils.findRequiredViewAsType(source, R.id.txtConsignor, "field 'txtConsignor'", TextView.class);
        target.lytConsignorInfo = Utils.findRequiredViewAsType(source, R.id.lytConsignorInfo, "field 'lytConsignorInfo'", LinearLayout.class);
        target.txtConsignorMobile = Utils.findRequiredViewAsType(source, R.id.txtConsignorMobile, "field 'txtConsignorMobile'", TextView.class);
        target.txtConsignorTelephone = Utils.findRequiredViewAsType(source, R.id.txtConsignorTelephone, "field 'txtConsignorTelephone'", TextView.class);
        target.txtConsignee = Utils.findRequiredViewAsType(source, R.id.txtConsignee, "field 'txtConsignee'", TextView.class);
        target.lytConsigneeInfo = Utils.findRequiredViewAsType(source, R.id.lytConsigneeInfo, "field 'lytConsigneeInfo'", LinearLayout.class);
        target.txtConsigneeMobile = Utils.findRequiredViewAsType(source, R.id.txtConsigneeMobile, "field 'txtConsigneeMobile'", TextView.class);
        target.txtConsigneeTelephone = Utils.findRequiredViewAsType(source, R.id.txtConsigneeTelephone, "field 'txtConsigneeTelephone'", TextView.class);
        target.lytNoMotorcade = Utils.findRequiredViewAsType(source, R.id.lytNoMotorcade, "field 'lytNoMotorcade'", LinearLayout.class);
        // Click targets are looked up untyped because only setOnClickListener is needed. The
        // string names the target method for the lookup's error message.
        view = Utils.findRequiredView(source, R.id.lytSpecialLine, "method 'chooseSpecialLine'");
        viewSpecialLine = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // calls chooseSpecialLine once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This target is the final constructor parameter captured by the listener, not the
                // field. The call would still reach the fragment after unbind nulls the field,
                // which is why unbind removes the listener.
                target.chooseSpecialLine();
            }
        });
        // Each click target below follows the same pattern: look it up, remember it for unbind,
        // and attach a debounced listener that forwards to one fragment method.
        view = Utils.findRequiredView(source, R.id.lytLoadProductSite, "method 'chooseLoadSite'");
        viewLoadProductSite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseLoadSite();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytUnloadProductSite, "method 'chooseUnloadSite'");
        viewUnloadProductSite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseUnloadSite();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytMoneyPercent, "method 'chooseMoneyPercent'");
        viewMoneyPercent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseMoneyPercent();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytGoodsType, "method 'chooseGoodsType'");
        viewGoodsType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseGoodsType();
            }
        });
        // Only the id and the forwarded method differ from the blocks above: inputRequirement
        // here, then whetherReceipt, the two time inputs and the two party inputs.
        view = Utils.findRequiredView(source, R.id.lytRequirement, "method 'inputRequirement'");
        viewRequirement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputRequirement();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytReceipt, "method 'whetherReceipt'");
        viewReceipt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.whetherReceipt();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytDepartTruckTime, "method 'inputDepartTruckTime'");
        viewDepartTruckTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputDepartTruckTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytLoadProductTime, "method 'inputLoadProductTime'");
        viewLoadProductTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputLoadProductTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytConsignor, "method 'inputConsignor'");
        viewConsignor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputConsignor();
            }
        });
        view = Utils.findRequiredView(source, R.id.lytConsignee, "method 'inputConsignee'");
        viewConsignee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputConsignee();
            }
        });
        // The submit button is the last click target; viewSubmit lets unbind detach its listener.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    /**
     * Works in a fixed order. It claims and clears target first, so a second call throws before
     * touching anything. It then nulls the fragment's view fields, and finally detaches and drops
     * each listener.
     */
    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable for the clearing below after this.target is
        // nulled.
        OrderMotorcadeFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view references lets the views be collected while the fragment
        // object lives on. Any fragment code that touches them after unbind sees null.
        target.scrollView = null;
        target.txtCaptainPhone = null;
        target.txtCaptainName = null;
        target.editOriginalNo = null;
        target.txtSpecialLine = null;
        target.lytAddressInfo = null;
        target.txtLoadProductSite = null;
        target.txtUnloadProductSite = null;
        target.txtMoneyPercent = null;
        target.editOrderFee = null;
        target.lytGasCardMoney = null;
        target.editGasCardMoney = null;
        target.lytBankCardMoney = null;
        target.editBankCardMoney = null;
        target.lytMatchTruckCost = null;
        target.txtMatchTruckCost = null;
        target.editGoodsName = null;
        target.txtGoodsType = null;
        target.editGoodsNetWeight = null;
        target.editGoodsNetVolume = null;
        target.txtRequirement = null;
        target.txtReceipt = null;
        target.txtDepartTruckTime = null;
        target.txtLoadProductTime = null;
        target.editMemo = null;
        target.txtConsignor = null;
        target.lytConsignorInfo = null;
        target.txtConsignorMobile = null;
        target.txtConsignorTelephone = null;
        target.txtConsignee = null;
        target.lytConsigneeInfo = null;
        target.txtConsigneeMobile = null;
        target.txtConsigneeTelephone = null;
        target.lytNoMotorcade = null;

        // Each listener holds the fragment through the captured target, so removing it stops these
        // views from calling into the fragment once the fields are gone.
        viewSpecialLine.setOnClickListener(null);
        viewSpecialLine = null;
        viewLoadProductSite.setOnClickListener(null);
        viewLoadProductSite = null;
        viewUnloadProductSite.setOnClickListener(null);
        viewUnloadProductSite = null;
        viewMoneyPercent.setOnClickListener(null);
        viewMoneyPercent = null;
        viewGoodsType.setOnClickListener(null);
        viewGoodsType = null;
        viewRequirement.setOnClickListener(null);
        viewRequirement = null;
        viewReceipt.setOnClickListener(null);
        viewReceipt = null;
        viewDepartTruckTime.setOnClickListener(null);
        viewDepartTruckTime = null;
        viewLoadProductTime.setOnClickListener(null);
        viewLoadProductTime = null;
        viewConsignor.setOnClickListener(null);
        viewConsignor = null;
        viewConsignee.setOnClickListener(null);
        viewConsignee = null;
        // viewSubmit is detached last; after this the binding holds no views and no target.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
