/*
 * Declares the same single-order actions and callbacks as MotorcadeOrderContract. The difference
 * is that the list is requested with a loadingType string and an int reqType instead of a page
 * number.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.EndMoney;
import com.cyrivel.muniu.logistics.bean.FirstMoney;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.util.List;

public interface OrderContract {

    interface View extends IBaseView {

        /**
         * Success and failure carry reqType where the paged lists carry a page number.
         */
        void onOrderListGot(List<Order> datas, int reqType, boolean hasMore);

        void onOrderListGetFail(int reqType);

        void onOrderDetailGot(Order order);

        void onOrderCanceled(String message);

        void onTruckDepartConfirmed(String message);

        void onProductArriveConfirmed(String message);

        void onProductDeliverConfirmed(String message);

        void onFirstMoneyInfoGot(Order order, FirstMoney firstMoney);

        void onEndMoneyInfoGot(EndMoney endMoney);

        void onOrderFinished(String message);
    }

    interface Presenter extends IBasePresenter {

        /**
         * loadingType is a free String, and this interface does not restrict which values it may
         * take.
         */
        void getOrderList(String loadingType, int reqType);

        void getOrderDetail(long orderId);

        void cancelOrder(long orderId, String reason);

        void confirmTruckDepart(long orderID);

        void confirmProductArrived(long orderID);

        void confirmProductDelivered(long orderId);

        void getFirstMoneyInfo(long orderId);

        void getEndMoneyInfo(long orderId);

        void finishOrder(long orderId);
    }
}
