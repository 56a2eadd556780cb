/*
 * Connects the views of an order form layout to the fields and click handlers of an
 * OrderDriverFragment, and later cuts those links again. The constructor looks up each view by id
 * under the given root and stores it on the fragment. For each clickable view it also keeps its
 * own reference and installs a debouncing listener that calls one fragment method. unbind reverses
 * this: it clears the fragment's view fields, removes every listener it installed and drops its
 * own references, and it may run only once per binding. The anonymous listeners hold the fragment,
 * so unbind has to remove them while the views are still around.
 */
package com.cyrivel.muniu.logistics.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrivel.muniu.logistics.R;

/**
 * Implements Unbinder so the owner can release all of these bindings through the single unbind
 * call.
 */
public class OrderDriverFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and uses that null as the marker that the
   * bindings were already cleared.
   */
  private OrderDriverFragment target;

  /**
   * Each view field like this one keeps a view that got a click listener, so unbind can remove
   * that listener later. Views bound only to fragment fields need no such copy here.
   */
  private View viewTxtBehindPlateNumber;

  private View viewLytGasCard;

  private View viewTxtSearch;

  private View viewLytFrontPlateNumber;

  private View viewLytBankCard;

  private View viewLytSpecialLine;

  private View viewLytLoadProductSite;

  private View viewLytUnloadProductSite;

  private View viewLytMoneyPercent;

  private View viewLytGoodsType;

  private View viewLytRequirement;

  private View viewLytReceipt;

  private View viewLytDepartTruckTime;

  private View viewLytLoadProductTime;

  private View viewLytConsignor;

  private View viewLytConsignee;

  private View viewBtnSubmit;

  /**
   * source is the root to search, and every lookup is required. A missing id throws
   * IllegalStateException with the description string naming the field or method. A view of the
   * wrong widget type also throws in the cast, so the binding object never exists half built.
   */
  public OrderDriverFragment_ViewBinding(final OrderDriverFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each click target: the view is looked up into it, saved in its
    // own field, then given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // only need a fragment field and no click handler.
    target.editDriverPhone = Utils.findRequiredViewAsType(source, R.id.editDriverPhone, "field 'editDriverPhone'", EditText.class);
    target.lytDriverInfo = Utils.findRequiredViewAsType(source, R.id.lytDriverInfo, "field 'lytDriverInfo'", LinearLayout.class);
    target.txtFrontPlateNumber = Utils.findRequiredViewAsType(source, R.id.txtFrontPlateNumber, "field 'txtFrontPlateNumber'", TextView.class);
    // This view is both a fragment field and a click target. So it is found untyped first, then
    // cast for the fragment field and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.txtBehindPlateNumber, "field 'txtBehindPlateNumber' and method 'chooseBehindPlateNumber'");
    target.txtBehindPlateNumber = Utils.castView(view, R.id.txtBehindPlateNumber, "field 'txtBehindPlateNumber'", TextView.class);
    viewTxtBehindPlateNumber = view;
    // DebouncingOnClickListener passes a click to doClick only while its enabled flag is set. It
    // then clears the flag until a runnable posted to the view resets it, so a fast double tap
    // calls chooseBehindPlateNumber once. The flag is shared by all such listeners, so a tap on
    // another bound view before the reset is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final parameter target rather than the field, so it keeps the
        // fragment reachable until unbind removes the listener.
        target.chooseBehindPlateNumber();
      }
    });
    target.editBehindPlateNumber = Utils.findRequiredViewAsType(source, R.id.editBehindPlateNumber, "field 'editBehindPlateNumber'", EditText.class);
    target.txtGasCard = Utils.findRequiredViewAsType(source, R.id.txtGasCard, "field 'txtGasCard'", TextView.class);
    target.txtBankCardNumber = Utils.findRequiredViewAsType(source, R.id.txtBankCardNumber, "field 'txtBankCardNumber'", TextView.class);
    target.txtBankCardInfo = Utils.findRequiredViewAsType(source, R.id.txtBankCardInfo, "field 'txtBankCardInfo'", TextView.class);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", TextView.class);
    target.editOriginalNo = Utils.findRequiredViewAsType(source, R.id.editOriginalNo, "field 'editOriginalNo'", EditText.class);
    target.txtSpecialLine = Utils.findRequiredViewAsType(source, R.id.txtSpecialLine, "field 'txtSpecialLine'", TextView.class);
    target.lytAddressInfo = Utils.findRequiredViewAsType(source, R.id.lytAddressInfo, "field 'lytAddressInfo'", LinearLayout.class);
    target.txtLoadProductSite = Utils.findRequiredViewAsType(source, R.id.txtLoadProductSite, "field 'txtLoadProductSite'", TextView.class);
    target.txtUnloadProductSite = Utils.findRequiredViewAsType(source, R.id.txtUnloadProductSite, "field 'txtUnloadProductSite'", TextView.class);
    target.txtMoneyPercent = Utils.findRequiredViewAsType(source, R.id.txtMoneyPercent, "field 'txtMoneyPercent'", TextView.class);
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
    // Like txtBehindPlateNumber, lytGasCard is stored on the fragment and also wired to
    // chooseGasCard. Its lookup sits among the plain field lookups, so a missing id fails before
    // the later click targets are bound.
    view = Utils.findRequiredView(source, R.id.lytGasCard, "field 'lytGasCard' and method 'chooseGasCard'");
    target.lytGasCard = Utils.castView(view, R.id.lytGasCard, "field 'lytGasCard'", LinearLayout.class);
    viewLytGasCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseGasCard();
      }
    });
    target.txtConsigneeMobile = Utils.findRequiredViewAsType(source, R.id.txtConsigneeMobile, "field 'txtConsigneeMobile'", TextView.class);
    target.txtConsigneeTelephone = Utils.findRequiredViewAsType(source, R.id.txtConsigneeTelephone, "field 'txtConsigneeTelephone'", TextView.class);
    // From here on the views are click targets only. Nothing is written to the fragment, so the
    // binding's own field is the only reference it keeps to each view.
    view = Utils.findRequiredView(source, R.id.txtSearch, "method 'searchDriver'");
    viewTxtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchDriver();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytFrontPlateNumber, "method 'chooseTruck'");
    viewLytFrontPlateNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseTruck();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytBankCard, "method 'chooseBankCard'");
    viewLytBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseBankCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytSpecialLine, "method 'chooseSpecialLine'");
    viewLytSpecialLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseSpecialLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytLoadProductSite, "method 'chooseLoadSite'");
    viewLytLoadProductSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseLoadSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytUnloadProductSite, "method 'chooseUnloadSite'");
    viewLytUnloadProductSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseUnloadSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytMoneyPercent, "method 'chooseMoneyPercent'");
    viewLytMoneyPercent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseMoneyPercent();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytGoodsType, "method 'chooseGoodsType'");
    viewLytGoodsType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseGoodsType();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytRequirement, "method 'inputRequirement'");
    viewLytRequirement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputRequirement();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytReceipt, "method 'whetherReceipt'");
    viewLytReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.whetherReceipt();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytDepartTruckTime, "method 'inputDepartTruckTime'");
    viewLytDepartTruckTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputDepartTruckTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytLoadProductTime, "method 'inputLoadProductTime'");
    viewLytLoadProductTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputLoadProductTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytConsignor, "method 'inputConsignor'");
    viewLytConsignor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputConsignor();
      }
    });
    view = Utils.findRequiredView(source, R.id.lytConsignee, "method 'inputConsignee'");
    viewLytConsignee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputConsignee();
      }
    });
    // The submit button is bound last. A missing btnSubmit id throws only after all earlier fields
    // were already written onto the fragment, and those fields stay set.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submit'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds this.target null and throws IllegalStateException. Nulling the field
    // before the clearing starts means the binding counts as released even if a later step throws.
    OrderDriverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each fragment field the constructor wrote is reset to null, including the two that are also
    // click targets. Click-only views were never stored on the fragment, so they do not appear in
    // this list.
    target.editDriverPhone = null;
    target.lytDriverInfo = null;
    target.txtFrontPlateNumber = null;
    target.txtBehindPlateNumber = null;
    target.editBehindPlateNumber = null;
    target.txtGasCard = null;
    target.txtBankCardNumber = null;
    target.txtBankCardInfo = null;
    target.txtDriverName = null;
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
    target.lytGasCard = null;
    target.txtConsigneeMobile = null;
    target.txtConsigneeTelephone = null;

    // Each listener is removed before its reference is dropped. This relies on the constructor
    // having assigned every one of these fields, which holds whenever the constructor returned
    // normally.
    viewTxtBehindPlateNumber.setOnClickListener(null);
    viewTxtBehindPlateNumber = null;
    viewLytGasCard.setOnClickListener(null);
    viewLytGasCard = null;
    viewTxtSearch.setOnClickListener(null);
    viewTxtSearch = null;
    viewLytFrontPlateNumber.setOnClickListener(null);
    viewLytFrontPlateNumber = null;
    viewLytBankCard.setOnClickListener(null);
    viewLytBankCard = null;
    viewLytSpecialLine.setOnClickListener(null);
    viewLytSpecialLine = null;
    viewLytLoadProductSite.setOnClickListener(null);
    viewLytLoadProductSite = null;
    viewLytUnloadProductSite.setOnClickListener(null);
    viewLytUnloadProductSite = null;
    viewLytMoneyPercent.setOnClickListener(null);
    viewLytMoneyPercent = null;
    viewLytGoodsType.setOnClickListener(null);
    viewLytGoodsType = null;
    viewLytRequirement.setOnClickListener(null);
    viewLytRequirement = null;
    viewLytReceipt.setOnClickListener(null);
    viewLytReceipt = null;
    viewLytDepartTruckTime.setOnClickListener(null);
    viewLytDepartTruckTime = null;
    viewLytLoadProductTime.setOnClickListener(null);
    viewLytLoadProductTime = null;
    viewLytConsignor.setOnClickListener(null);
    viewLytConsignor = null;
    viewLytConsignee.setOnClickListener(null);
    viewLytConsignee = null;
    // The last removal mirrors the last binding in the constructor. A listener added there needs a
    // matching pair of lines here, or its view keeps the fragment reachable after unbind.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
