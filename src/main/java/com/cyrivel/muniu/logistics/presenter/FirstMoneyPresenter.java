/*
 * Sends a first-payment amount for one order and shows the first-money value from the response in
 * the FirstMoneyView.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqSetFirstMoney;
import com.cyrivel.muniu.logistics.bean.response.RespFirstMoney;
import com.cyrivel.muniu.logistics.callback.ResultCallback;
import com.cyrivel.muniu.logistics.contract.FirstMoneyView;
import com.cyrivel.muniu.logistics.contract.SummaryView;

/**
 * 设置首款金额的Presenter
 */
public class FirstMoneyPresenter extends BasePresenter implements SummaryView {

	private FirstMoneyView mView;

	public FirstMoneyPresenter(MuniuApplication application, FirstMoneyView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void setFirstMoneyAmount(long orderId, String uuid, double amount) {
		ReqSetFirstMoney data = new ReqSetFirstMoney();
		data.setOrderId(orderId);
		data.setUuid(uuid);
		data.setAmount(amount);
		request(logisticsService.setFirstMoneyAmount(wrapRequest(data)), new ResultCallback<RespFirstMoney>() {
			@Override
			public void onResult(RespFirstMoney data, String msg) {
				mView.onFirstMoney(data.getFirstMoney());
			}
		}, true);
	}

}
