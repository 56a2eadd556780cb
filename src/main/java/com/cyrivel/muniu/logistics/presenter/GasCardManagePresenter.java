/*
 * Manages a motorcade's gas cards: reporting a card lost, recycling a card, and paging through the
 * motorcade's cards. The two card actions send a ReqGasCardHandle through request and pass the
 * server message to the view. The list uses requestWithErrorCallback, with the requested page
 * captured for the failure path.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.GasCard;
import com.cyrivel.muniu.logistics.bean.request.ReqGasCardHandle;
import com.cyrivel.muniu.logistics.bean.request.ReqMotorcadeTruckList;
import com.cyrivel.muniu.logistics.bean.response.BaseListResponse;
import com.cyrivel.muniu.logistics.callback.Action;
import com.cyrivel.muniu.logistics.callback.ResultCallback;
import com.cyrivel.muniu.logistics.contract.GasCardView;
import com.cyrivel.muniu.logistics.contract.IdActionView;

/**
 * 加油卡管理的Presenter
 */
public class GasCardManagePresenter extends BasePresenter implements IdActionView {

	private GasCardView mView;

	public GasCardManagePresenter(MuniuApplication application, GasCardView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void reportLossOfGasCard(long gasCardId) {
		ReqGasCardHandle data = new ReqGasCardHandle(gasCardId);
		request(logisticsService.reportLossOfGasCard(wrapRequest(data)), new ResultCallback<Object>() {
			@Override
			public void onResult(Object o, String msg) {
				mView.onGasCardLossReported(msg);
			}
		}, true);
	}

	@Override
	public void recycleGasCard(long gasCardId) {
		ReqGasCardHandle data = new ReqGasCardHandle(gasCardId);
		// Recycling also sends the session's motorcade id, while reporting a loss sends only the
		// card id.
		data.setMotorcadeId(sessionManager.getMotorcade().getMotorcadeInfo().getId());
		request(logisticsService.recycleGasCard(wrapRequest(data)), new ResultCallback<Object>() {
			@Override
			public void onResult(Object o, String msg) {
				mView.onGasCardRecycled(msg);
			}
		}, true);
	}

	@Override
	public void getGasCardList(final int page) {
		ReqMotorcadeTruckList data = new ReqMotorcadeTruckList(sessionManager.getMotorcade().getMotorcadeInfo().getId(), page);
		Action action = new Action() {
			@Override
			public void run() {
				mView.onGasCardsLoadFailed(page);
			}
		};
		ResultCallback<BaseListResponse<GasCard>> callback = new ResultCallback<BaseListResponse<GasCard>>() {
			@Override
			public void onResult(BaseListResponse<GasCard> data, String msg) {
				// On success the page given to the view is getCur_page from the response, not the
				// requested page. The failure Action reports the page that was requested.
				mView.onGasCardsLoaded(data.getList(), data.getPage().getCur_page(), data.getPage().canLoadMore());
			}
		};
		requestWithErrorCallback(logisticsService.getMotorcadeGasCardList(wrapRequest(data)), callback, action);
	}

}
