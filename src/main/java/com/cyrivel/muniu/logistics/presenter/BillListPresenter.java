/*
 * Loads paged bill lists and the account summary for a BillView. The bill list subscribes by hand
 * rather than through subscribeRequest, because its success and failure reports need the requested
 * page and the response timestamp.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqList;
import com.cyrivel.muniu.logistics.bean.response.RespAccount;
import com.cyrivel.muniu.logistics.contract.ListActionView;
import com.cyrivel.muniu.logistics.contract.BillView;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 契约实现类，查询账单列表与账户信息
 */
public class BillListPresenter extends BasePresenter implements ListActionView{
	private BillView view;
	public BillListPresenter(MuniuApplication application, BillView view) {
		super(application, view);
		this.view = view;
	}

	@Override
	public void getBillList(int page) {
		ReqList req = new ReqList(page);
		// Mirrors subscribeRequest without a dialog; the page number passed in is echoed back on
		// both success and failure, so the view can tell which page finished.
		Disposable disposable = logisticsService.getBillList(wrapRequest(req))
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(resp -> {
			if (resp.isSuccess()) {
				// 请求成功
				view.onBillsLoaded(resp.getData().getList(),page,resp.getData().getPage().canLoadMore(),resp.getTimestamp());
			} else {
				// The view is told the page failed before the error prompt, in either failure
				// branch.
				view.onBillsLoadFailed(page);
				handleFailure(resp);
			}
		}, e -> {
			view.onBillsLoadFailed(page);
			view.onError(e);
		});
		disposables.add(disposable);
	}

	@Override
	public void getAccountInfo() {
		// Runs silently; a failure gives no account update and only reaches the view through
		// onError.
		requestSilently(logisticsService.getAccountInfo(getEmptyRequest()), new ResultCallback<RespAccount>() {
			@Override
			public void onResult(RespAccount data, String msg) {
				view.onAccount(data.getAccount_info());
			}
		});
	}

}
