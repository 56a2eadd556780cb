/*
 * Fetches the logged-in motorcade's profile with an empty request, then stores it and shows it.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.Motorcade;
import com.cyrivel.muniu.logistics.callback.ResultCallback;
import com.cyrivel.muniu.logistics.contract.MotorcadeView;
import com.cyrivel.muniu.logistics.contract.RefreshView;

/**
 * 车队基本资料的Presenter
 */
public class MotorcadeInfoPresenter extends BasePresenter implements RefreshView {

	private MotorcadeView mView;

	public MotorcadeInfoPresenter(MuniuApplication application, MotorcadeView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void getMotorcade() {
		request(logisticsService.getMotorcadeInfo(getEmptyRequest()), new ResultCallback<Motorcade>() {
			@Override
			public void onResult(Motorcade data, String msg) {
				// Saving before notifying means the view, and any later
				// sessionManager.getMotorcade() read, sees the data just fetched.
				sessionManager.saveMotorcade(data);
				mView.onMotorcade(data);
			}
		}, true);
	}

}
