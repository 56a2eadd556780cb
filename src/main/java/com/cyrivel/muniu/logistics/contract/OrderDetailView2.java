/*
 * Result callbacks for a LoadingView screen: a driver or an empty state, special lines, money
 * details with tip text, gas card recharge percentages, a payment outcome, product sites and
 * config.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Config;
import com.cyrivel.muniu.logistics.bean.GasCardRechargePercent;
import com.cyrivel.muniu.logistics.bean.HandleProductSite;
import com.cyrivel.muniu.logistics.bean.OrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.SpecialLine;
import com.cyrivel.muniu.logistics.bean.response.RespDriver;

import java.util.List;

public interface OrderDetailView2 extends LoadingView {
    public void showDriver(RespDriver respDriver);

    public void showEmpty();

    public void showSpecialLines(List<SpecialLine> respSpecialLine, boolean isShowDialog);

    public void showOrderDetailMoney(OrderDetailMoney orderDetailMoney, String tipsText, boolean isActivity);

    public void showGasCardPercents(List<GasCardRechargePercent> gasCardmRechargePercents);

    /**
     * orderId is a long here, while PaymentView.pay takes the order id as a String.
     */
    public void showPaymentResult(long orderId, String errorMsg);

    public void showProductSites(List<HandleProductSite> productSites,int SellerId);

    public void showConfig(Config config,int orderId);
}
