/*
 * Handles the second login step: it sends a verification code to a phone, then submits the code
 * the user enters.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqSendCode;
import com.cyrivel.muniu.logistics.bean.request.ReqVerifyLogin;
import com.cyrivel.muniu.logistics.bean.response.RespUser;
import com.cyrivel.muniu.logistics.callback.ResultCallback;
import com.cyrivel.muniu.logistics.contract.ContactView;
import com.cyrivel.muniu.logistics.contract.ShareView;

/**
 * 登录验证的Presenter
 */
public class VerifyLoginPresenter extends BasePresenter implements ContactView {

	private ShareView mView;

	public VerifyLoginPresenter(MuniuApplication application, ShareView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void sendCode(String phone) {
		ReqSendCode data = new ReqSendCode();
		data.setPhone(phone);
		// Marks the request as a login-verification code before it is sent.
		data.setTypeLoginVerification();
		request(logisticsService.sendCode(wrapRequest(data)), new ResultCallback<Object>() {
			@Override
			public void onResult(Object o, String msg) {
				mView.onCodeSent(msg);
			}
		}, true);
	}

	@Override
	public void verifyLogin(String code) {
		ReqVerifyLogin data = new ReqVerifyLogin();
		// Only the code is sent, with no phone. On success the whole response is saved as the
		// session user, as LoginPresenter does for logins that need no verification.
		data.setCode(code);
		request(logisticsService.verifyLogin(wrapRequest(data)), new ResultCallback<RespUser>() {
			@Override
			public void onResult(RespUser response, String msg) {
				sessionManager.saveUser(response);
				mView.onLoginVerified(msg);
			}
		}, true);
	}

}
