/*
 * setFirstMoneyAmount takes an order id, a payUuid string and a double amount, and
 * onFirstMoneyAmountSet hands the view a FirstMoney object.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface FirstMoneyContract {

    interface View extends IBaseView {

        void onFirstMoneyAmountSet(FirstMoney fm);
    }

    interface Presenter extends IBasePresenter {

        void setFirstMoneyAmount(long orderId, String payUuid, double amount);
    }
}
