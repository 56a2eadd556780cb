/*
 * Declares the View and Presenter pair for a single order's screen. Every Presenter call takes the
 * order's numeric id and returns void, so results can only come back through View callbacks. These
 * callbacks deliver an Order, FirstMoney or EndMoney bean, or a message string after a step that
 * changes the order, such as arrival, delivery, departure, finishing or canceling.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface OrderDetailContract {

    interface View extends IBaseView {

        void onOrderDetailGot(Order order);

        void onProductArriveConfirmed(String msg);

        void onProductDeliverConfirmed(String msg);

        void onFirstMoneyInfoGot(FirstMoney info);

        void onTruckDepartConfirmed(String msg);

        void onEndMoneyInfoGot(EndMoney info);

        void onOrderFinished(String msg);

        void onOrderCanceled(String msg);
    }

    interface Presenter extends IBasePresenter {

        void getOrderDetail(long orderId);

        void confirmProductArrived(long orderId);

        void getFirstMoneyInfo(long orderId);

        void confirmProductDelivered(long orderId);

        void confirmTruckDepart(long orderId);

        void getEndMoneyInfo(long orderId);

        void finishOrder(long orderId);

        /**
         * Besides the id, this request takes a free-text reason string.
         */
        void cancelOrder(long orderId, String reason);
    }
}
