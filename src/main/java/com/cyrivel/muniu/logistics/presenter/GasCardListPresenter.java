/*
 * Fetches a list of gas cards in one of two ways: available cards for a motorcade id, or cards for
 * a truck id. Both feed the same GasCardListView. Each builds its own request bean and gives
 * requestWithErrorCallback two things: a success callback that forwards getGasCardList to
 * onGasCardList, and an Action that calls onGasCardEmpty on error.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqGasCardList;
import com.cyrivel.muniu.logistics.bean.request.ReqMotorcadeGasCardList;
import com.cyrivel.muniu.logistics.bean.response.RespGasCardList;
import com.cyrivel.muniu.logistics.bean.response.RespMotorcadeGasCardList;
import com.cyrivel.muniu.logistics.callback.Action;
import com.cyrivel.muniu.logistics.callback.ResultCallback;
import com.cyrivel.muniu.logistics.contract.GasCardListView;
import com.cyrivel.muniu.logistics.contract.IdTimeView;

/**
 * 加油卡列表的Presenter
 */
public class GasCardListPresenter extends BasePresenter implements IdTimeView {

	private GasCardListView mView;

	public GasCardListPresenter(MuniuApplication application, GasCardListView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void getAvailableGasCardList(long id) {
		ReqMotorcadeGasCardList data = new ReqMotorcadeGasCardList(id);
		// A failed request is shown to the view as an empty card list, not as a separate error
		// state.
		Action action = new Action() {
			@Override
			public void run() {
				mView.onGasCardEmpty();
			}
		};
		ResultCallback<RespMotorcadeGasCardList> callback = new ResultCallback<RespMotorcadeGasCardList>() {
			@Override
			public void onResult(RespMotorcadeGasCardList data, String msg) {
				mView.onGasCardList(data.getGasCardList());
			}
		};
		requestWithErrorCallback(logisticsService.getAvailableMotorcadeGasCardList(wrapRequest(data)), callback, action);
	}

	@Override
	public void getGasCardListByTruckId(long id) {
		ReqGasCardList data = new ReqGasCardList(id);
		Action action = new Action() {
			@Override
			public void run() {
				mView.onGasCardEmpty();
			}
		};
		ResultCallback<RespGasCardList> callback = new ResultCallback<RespGasCardList>() {
			@Override
			public void onResult(RespGasCardList data, String msg) {
				mView.onGasCardList(data.getGasCardList());
			}
		};
		requestWithErrorCallback(logisticsService.getGasCardListByTruckId(wrapRequest(data)), callback, action);
	}

}
