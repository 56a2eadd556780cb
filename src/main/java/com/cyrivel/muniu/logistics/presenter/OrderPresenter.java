/*
 * Drives one order's lifecycle for a motorcade. It loads the order detail, confirms arrival,
 * departure and delivery, cancels, finishes, fetches first-payment and end-payment info, and pages
 * through the motorcade's order list. Most operations send a ReqOrder built from the order id
 * through the inherited request helper and pass the response message or payload to the OrderView.
 * getFirstMoneyInfo instead zips two service calls so the view gets the order and the first money
 * together. Any failed response there becomes an exception that reaches onError. The list uses
 * requestWithErrorCallback, with the requested page captured for the failure path.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.bean.OrderAndFirstMoney;
import com.cyrivel.muniu.logistics.bean.request.ReqOrder;
import com.cyrivel.muniu.logistics.bean.request.ReqOrderList;
import com.cyrivel.muniu.logistics.bean.response.BaseListResponse;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.bean.response.RespEndMoney;
import com.cyrivel.muniu.logistics.bean.response.RespFirstMoney;
import com.cyrivel.muniu.logistics.bean.response.RespOrder;
import com.cyrivel.muniu.logistics.callback.Action;
import com.cyrivel.muniu.logistics.callback.ResultCallback;
import com.cyrivel.muniu.logistics.contract.IdStatusView;
import com.cyrivel.muniu.logistics.contract.OrderView;
import com.cyrivel.muniu.logistics.exception.PromptException;
import com.cyrivel.muniu.logistics.exception.SessionExpiredException;
import com.cyrivel.muniu.logistics.exception.ToastException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单的Presenter
 */
public class OrderPresenter extends BasePresenter implements IdStatusView {

	private OrderView mView;

	public OrderPresenter(MuniuApplication application, OrderView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void getOrderDetail(long orderId) {
		ReqOrder data = new ReqOrder(orderId);
		request(logisticsService.getOrderDetail(wrapRequest(data)), new ResultCallback<RespOrder>() {
			@Override
			public void onResult(RespOrder data, String msg) {
				mView.onOrder(data.getOrder());
			}
		}, true);
	}

	@Override
	public void confirmProductArrived(long orderId) {
		ReqOrder data = new ReqOrder(orderId);
		request(logisticsService.confirmProductArrived(wrapRequest(data)), new ResultCallback<Object>() {
			@Override
			public void onResult(Object o, String msg) {
				mView.onProductArriveConfirmed(msg);
			}
		}, true);
	}

	@Override
	public void cancelOrder(long orderId, String cancelReasonCode) {
		ReqOrder data = new ReqOrder(orderId);
		data.setCancelReasonCode(cancelReasonCode);
		request(logisticsService.cancelOrder(wrapRequest(data)), new ResultCallback<Object>() {
			@Override
			public void onResult(Object o, String msg) {
				mView.onOrderCancelled(msg);
			}
		}, true);
	}

	@Override
	public void getFirstMoneyInfo(final long orderId) {
		// The loading dialog is shown by hand here because this path bypasses request. Both
		// subscriber branches below dismiss it again.
		mView.showLoadingDialog();
		// Each call gets its own ReqOrder and wrapped request. zip pairs their results, so apply
		// runs only after both have emitted.
		Observable<BaseResponse<RespOrder>> observable1 = logisticsService.getOrderDetail(wrapRequest(new ReqOrder(orderId)));
		Observable<BaseResponse<RespFirstMoney>> observable2 = logisticsService.getFirstMoneyInfo(wrapRequest(new ReqOrder(orderId)));

		BiFunction<BaseResponse<RespOrder>, BaseResponse<RespFirstMoney>, OrderAndFirstMoney> biFunction = new BiFunction<BaseResponse<RespOrder>, BaseResponse<RespFirstMoney>, OrderAndFirstMoney>() {
			@Override
			public OrderAndFirstMoney apply(@NonNull BaseResponse<RespOrder> response1, @NonNull BaseResponse<RespFirstMoney> response2) throws SessionExpiredException, PromptException, ToastException {
				if (response1.isSuccess() && response2.isSuccess()) {
					return new OrderAndFirstMoney(response1.getData().getOrder(), response2.getData().getFirstMoney());
				} else if (response1.isLoginTimeOut() || response2.isLoginTimeOut()) {
					throw new SessionExpiredException();
				} else if (response1.isPostMessage() || response2.isPostMessage()) {
					// When both responses carry a post message, the order-detail message is used.
					if (response1.isPostMessage()) {
						throw new PromptException(response1.getMsg());
					} else {
						throw new PromptException(response2.getMsg());
					}
				} else {
					// Reached only when at least one response failed without a timeout or a post
					// message. response1's message is used if it failed; otherwise response2's is
					// used.
					if (!response1.isSuccess()) {
						throw new ToastException(response1.getMsg());
					} else {
						throw new ToastException(response2.getMsg());
					}
				}
			}
		};

		Disposable disposable = Observable.zip(observable1, observable2, biFunction)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(orderAnd -> {
					mView.dismissLoadingDialog();
					mView.onOrderWithMoney(orderAnd.getOrder(), orderAnd.getFirstMoney());
				}, e -> {
					mView.dismissLoadingDialog();
					mView.onError(e);
				});
		disposables.add(disposable);
	}

	@Override
	public void confirmProductDelivered(long orderId) {
		ReqOrder data = new ReqOrder(orderId);
		request(logisticsService.confirmProductDelivered(wrapRequest(data)), new ResultCallback<Object>() {
			@Override
			public void onResult(Object o, String msg) {
				mView.onProductDeliverConfirmed(msg);
			}
		}, true);
	}

	@Override
	public void getEndMoneyInfo(long orderId) {
		ReqOrder data = new ReqOrder(orderId);
		request(logisticsService.getEndMoneyInfo(wrapRequest(data)), new ResultCallback<RespEndMoney>() {
			@Override
			public void onResult(RespEndMoney data, String msg) {
				mView.onEndMoney(data.getEndMoney());
			}
		}, true);
	}

	@Override
	public void confirmTruckDepart(long orderId) {
		ReqOrder data = new ReqOrder(orderId);
		request(logisticsService.confirmTruckDepart(wrapRequest(data)), new ResultCallback<Object>() {
			@Override
			public void onResult(Object o, String msg) {
				mView.onTruckDepartConfirmed(msg);
			}
		}, true);
	}

	@Override
	public void finishOrder(long orderId) {
		ReqOrder data = new ReqOrder(orderId);
		request(logisticsService.finishOrder(wrapRequest(data)), new ResultCallback<Object>() {
			@Override
			public void onResult(Object o, String msg) {
				mView.onOrderFinished(msg);
			}
		}, true);
	}

	@Override
	public void getMotorcadeOrderList(final int page) {
		// The list type is always sent as "fleet".
		ReqOrderList data = new ReqOrderList(page, "fleet");
		Action action = new Action() {
			@Override
			public void run() {
				mView.onOrdersLoadFailed(page);
			}
		};
		ResultCallback<BaseListResponse<Order>> callback = new ResultCallback<BaseListResponse<Order>>() {
			@Override
			public void onResult(BaseListResponse<Order> data, String msg) {
				// On success the page comes from getCur_page in the response. The failure Action
				// reports the page that was requested.
				mView.onOrdersLoaded(data.getList(), data.getPage().getCur_page(), data.getPage().canLoadMore());
			}
		};
		requestWithErrorCallback(logisticsService.getOrderList(wrapRequest(data)), callback, action);
	}

}
