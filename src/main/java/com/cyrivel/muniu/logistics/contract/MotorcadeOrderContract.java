/*
 * Combines a paged order list with actions on a single order, and each action takes the order id.
 * The actions are detail, cancel with a reason string, three confirmation steps, first and end
 * money info, and finish. Cancel, the confirmations and finish each have a callback carrying a
 * message string, while detail's callback carries an Order.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.util.List;

public interface MotorcadeOrderContract {

    interface View extends IBaseView {

        /**
         * Paged in the same way as the other lists: success carries the requested page and
         * hasMore, and failure carries only the page.
         */
        void onMotorcadeOrderListGot(List<Order> orders, int page, boolean hasMore);

        void onMotorcadeOrderListGetFail(int page);

        void onOrderDetailGot(Order order);

        void onOrderCanceled(String message);

        void onTruckDepartConfirmed(String message);

        void onProductArriveConfirmed(String message);

        void onProductDeliverConfirmed(String message);

        /**
         * First money info arrives together with its Order, while end money info arrives alone as
         * an EndMoney.
         */
        void onFirstMoneyInfoGot(Order order, FirstMoney firstMoney);

        void onEndMoneyInfoGot(EndMoney endMoney);

        void onOrderFinished(String message);
    }

    interface Presenter extends IBasePresenter {

        void getMotorcadeOrderList(int page);

        void getOrderDetail(long orderId);

        void cancelOrder(long orderId, String reason);

        void confirmTruckDepart(long orderId);

        void confirmProductArrived(long orderId);

        void confirmProductDelivered(long orderId);

        void getFirstMoneyInfo(long orderId);

        void getEndMoneyInfo(long orderId);

        void finishOrder(long orderId);

    }
}
