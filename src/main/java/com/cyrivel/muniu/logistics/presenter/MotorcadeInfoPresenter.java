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

	private MotorcadeView view14;

	public MotorcadeInfoPresenter(MuniuApplication application, MotorcadeView view14) {
		super(application, view14);
		this.view14 = view14;
	}

	@Override
	public void getMotorcade() {
		request(logisticsService.getMotorcadeInfo(getEmptyRequest()), new ResultCallback<Motorcade>() {
			@Override
			public void onResult(Motorcade data, String msg) {
				sessionManager.saveMotorcade(data);
				view14.onMotorcade(data);
			}
		}, true);
	}

}
