package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Config;
import com.cyrivel.muniu.logistics.bean.GasCardRechargePercent;
import com.cyrivel.muniu.logistics.bean.HandleProductSite;
import com.cyrivel.muniu.logistics.bean.OrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.SpecialLine;

import java.util.List;

/**
 * Declares the same methods as OrderDetailView2 except showDriver and showEmpty, also extending
 * LoadingView; the two interfaces are unrelated types, so a class must implement each separately.
 */
public interface ProductView extends LoadingView {

    public void showSpecialLines(List<SpecialLine> respSpecialLine, boolean isShowDialog);

    /**
     * tipsText and isActivity arrive alongside the money details in the same call.
     */
    public void showOrderDetailMoney(OrderDetailMoney orderDetailMoney, String tipsText, boolean isActivity);

    public void showGasCardPercents(List<GasCardRechargePercent> gasCardmRechargePercents);

    public void showPaymentResult(long orderId, String errorMsg);

    public void showProductSites(List<HandleProductSite> productSites,int SellerId);

    public void showConfig(Config config,int orderId);
}
