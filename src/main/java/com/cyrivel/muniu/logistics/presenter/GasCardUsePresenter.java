/*
 * Pages through the consumption records of one gas card, scoped to the session's motorcade. It
 * reports the rows, the current page and the more-available flag to a GasCardUseView.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.GasCardUseRecord;
import com.cyrivel.muniu.logistics.bean.request.ReqGasCardRecord;
import com.cyrivel.muniu.logistics.bean.response.BaseListResponse;
import com.cyrivel.muniu.logistics.callback.Action;
import com.cyrivel.muniu.logistics.callback.ResultCallback;
import com.cyrivel.muniu.logistics.contract.GasCardUseView;
import com.cyrivel.muniu.logistics.contract.IdLevelView;

/**
 * 加油卡消费记录的Presenter
 */
public class GasCardUsePresenter extends BasePresenter implements IdLevelView {

	private GasCardUseView mView;

	public GasCardUsePresenter(MuniuApplication application, GasCardUseView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void getGasCardUseRecord(long id, final int page) {
		ReqGasCardRecord data = new ReqGasCardRecord(id, page);
		// The motorcade id from the session is added to the request next to the card id and page.
		data.setMotorcadeId(sessionManager.getMotorcade().getMotorcadeInfo().getId());
		// page is captured so that, on error, the view can mark exactly that page as failed.
		Action action = new Action() {
			@Override
			public void run() {
				mView.onUseRecordsLoadFailed(page);
			}
		};
		ResultCallback<BaseListResponse<GasCardUseRecord>> callback = new ResultCallback<BaseListResponse<GasCardUseRecord>>() {
			@Override
			public void onResult(BaseListResponse<GasCardUseRecord> data, String msg) {
				mView.onUseRecordsLoaded(data.getList(), data.getPage().getCur_page(), data.getPage().canLoadMore());
			}
		};
		requestWithErrorCallback(logisticsService.getGasCardUseRecord(wrapRequest(data)), callback, action);
	}

}
