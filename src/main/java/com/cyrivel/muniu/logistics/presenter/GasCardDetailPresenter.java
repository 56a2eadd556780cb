/*
 * Loads one gas card's balance and its paged recharge history for a GasCardRechargeView. The
 * balance goes through requestSilently. The history builds its own RxJava chain: the call runs on
 * the io scheduler, the results arrive on the Android main thread, and the Disposable is added to
 * disposables.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqGasCardHandle;
import com.cyrivel.muniu.logistics.bean.request.ReqGasCardRecord;
import com.cyrivel.muniu.logistics.bean.response.RespGasCardBalance;
import com.cyrivel.muniu.logistics.callback.ResultCallback;
import com.cyrivel.muniu.logistics.contract.GasCardRechargeView;
import com.cyrivel.muniu.logistics.contract.IdCountView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 加油卡余额和充值记录的Presenter
 */
public class GasCardDetailPresenter extends BasePresenter implements IdCountView {

	private GasCardRechargeView mView;

	public GasCardDetailPresenter(MuniuApplication application, GasCardRechargeView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void getGasCardBalance(long id) {
		ReqGasCardHandle data = new ReqGasCardHandle(id);
		requestSilently(logisticsService.getGasCardBalance(wrapRequest(data)), new ResultCallback<RespGasCardBalance>() {
			@Override
			public void onResult(RespGasCardBalance data, String msg) {
				mView.onGasCardBalance(data.getBalance());
			}
		});
	}

	@Override
	public void getRechargeRecord(long id, final int page) {
		ReqGasCardRecord data = new ReqGasCardRecord(id, page);
		Disposable disposable = logisticsService.getGasCardRechargeRecord(wrapRequest(data)).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					if (response.isSuccess()) {
						mView.onRechargesLoaded(response.getData().getList(), page, response.getData().getPage().canLoadMore(), response.getTimestamp());
					} else {
						mView.onRechargesLoadFailed(page);
						handleFailure(response);
					}
				}, throwable -> {
					mView.onRechargesLoadFailed(page);
					mView.onError(throwable);
				});
		disposables.add(disposable);
	}

}
