/*
 * Completes an order and looks up drivers for a DriverView. Both calls show the loading dialog and
 * report only success here, leaving failures to BasePresenter.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqCompleteOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqCompleteOrderInfo;
import com.cyrivel.muniu.logistics.bean.request.ReqDriverInfo;
import com.cyrivel.muniu.logistics.bean.response.RespDriver;
import com.cyrivel.muniu.logistics.bean.response.RespOrder;
import com.cyrivel.muniu.logistics.contract.TransferView;
import com.cyrivel.muniu.logistics.contract.DriverView;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

/**
 * 契约接口实现类：完成订单与查询司机信息
 */
public class CompleteOrderPresenter extends BasePresenter implements TransferView {
    private DriverView view;

    public CompleteOrderPresenter(MuniuApplication application, DriverView view) {
        super(application, view);
        this.view = view;
    }

    @Override
    public void completeOrder(long orderId, long truckId, long gasCardId, long bankCardId) {
        // The truck, gas card and bank card ids are nested in an info object inside the request,
        // next to the order id.
        ReqCompleteOrderInfo completeOrderInfo = new ReqCompleteOrderInfo();
        completeOrderInfo.setTruckId(truckId);
        completeOrderInfo.setGasCardId(gasCardId);
        completeOrderInfo.setBankCardId(bankCardId);

        ReqCompleteOrder req = new ReqCompleteOrder();
        req.setOrderId(orderId);
        req.setInfo(completeOrderInfo);

        // Only the server message is passed on, not the returned order data.
        request(logisticsService.completeOrder(wrapRequest(req)), new ResultCallback<RespOrder>() {
            @Override
            public void onResult(RespOrder data, String msg) {
                view.onOrderCompleted(msg);
            }
        }, true);
    }

    @Override
    public void getDriverInfo(String phone, int type) {
        ReqDriverInfo req = new ReqDriverInfo(phone);
        // The type is not sent to the server; it is only handed back with the result so the view
        // knows which lookup the driver answers.
        request(logisticsService.getDriverInfo(wrapRequest(req)), new ResultCallback<RespDriver>() {
            @Override
            public void onResult(RespDriver data, String msg) {
                view.onDriverLoaded(data, type);
            }
        }, true);
    }
}
