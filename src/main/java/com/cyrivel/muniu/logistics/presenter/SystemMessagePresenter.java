/*
 * Fetches only the newest system message by requesting page 1 with a limit of one, and shows the
 * first row if there is one.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqList;
import com.cyrivel.muniu.logistics.contract.RefreshView2;
import com.cyrivel.muniu.logistics.contract.SystemMessageView;
import com.cyrivel.muniu.logistics.exception.SessionExpiredException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * 获取最新一条系统消息的Presenter
 */
public class SystemMessagePresenter extends BasePresenter implements RefreshView2 {

	private SystemMessageView mView;

	public SystemMessagePresenter(MuniuApplication application, SystemMessageView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void getLatestSystemMessage() {
		ReqList data = new ReqList(1);
		data.setLimit(1);
		Disposable disposable = logisticsService.getSystemMessage(wrapRequest(data)).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					if (response.isSuccess()) {
						// An empty list leaves the view untouched. Of the failures, only a login
						// timeout reaches the view, as a SessionExpiredException. Other
						// unsuccessful responses are ignored, and thrown errors are only logged
						// through Timber.
						if (response.getData().getList().size() > 0) {
							mView.onSystemMessage(response.getData().getList().get(0));
						}
					} else if (response.isLoginTimeOut()) {
						mView.onError(new SessionExpiredException(response.getMsg()));
					}
				}, throwable -> {
					Timber.d(throwable);
				});
		disposables.add(disposable);
	}

}
