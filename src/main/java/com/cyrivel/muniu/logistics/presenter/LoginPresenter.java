/*
 * Logs in with a phone and password, then takes one of two paths depending on the returned user.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqLogin;
import com.cyrivel.muniu.logistics.bean.response.RespUser;
import com.cyrivel.muniu.logistics.callback.ResultCallback;
import com.cyrivel.muniu.logistics.contract.ReminderView;
import com.cyrivel.muniu.logistics.contract.SmsView;

/**
 * 登录的Presenter
 */
public class LoginPresenter extends BasePresenter implements SmsView {

	private ReminderView mView;

	public LoginPresenter(MuniuApplication application, ReminderView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void login(final String phone, String pwd) {
		ReqLogin data = new ReqLogin();
		data.setPhone(phone);
		data.setPwd(pwd);
		request(logisticsService.login(wrapRequest(data)), new ResultCallback<RespUser>() {
			@Override
			public void onResult(RespUser response, String msg) {
				// When extra verification is required, only the token is saved and the phone is
				// passed on for the verification step. Otherwise the whole response is saved as
				// the session user and the view is told the login succeeded.
				if (response.getUser().isNeedVerifyLogin()) {
					sessionManager.saveToken(response.getToken());
					mView.onVerifyLoginNeeded(phone);
				} else {
					sessionManager.saveUser(response);
					mView.onLoginSuccess(msg);
				}
			}
		}, true);
	}

}
