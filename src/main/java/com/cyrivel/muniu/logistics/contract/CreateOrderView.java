package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.request.ReqCreateOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderDetailMoney;
import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Extends Disposer, so implementers also provide dispose(). showStep and hideStep identify a step
 * by the same int resourceId.
 */
public interface CreateOrderView extends Disposer {
    public void submitDetailMoney(ReqOrderDetailMoney reqOrderDetailMoney, boolean isActivity);

    public void showStep(int resourceId);

    public void hideStep(int resourceId);

    public void submitOrder(ReqCreateOrder reqCreateOrder);

    public void clearForm();
    
    public void setSubmitEnabled(boolean enabled);
}
