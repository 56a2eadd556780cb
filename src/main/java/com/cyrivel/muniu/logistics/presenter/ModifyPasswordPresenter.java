/*
 * Sends the old and new password to change the password, and shows the server message on success.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqModifyPassword;
import com.cyrivel.muniu.logistics.callback.ResultCallback;
import com.cyrivel.muniu.logistics.contract.CredentialView;
import com.cyrivel.muniu.logistics.contract.MessageTextView;

/**
 * 修改密码的Presenter
 */
public class ModifyPasswordPresenter extends BasePresenter implements CredentialView {

	private MessageTextView mView;

	public ModifyPasswordPresenter(MuniuApplication application, MessageTextView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void modifyPassword(String oldPassword, String newPassword) {
		ReqModifyPassword data = new ReqModifyPassword();
		data.setOldPassword(oldPassword);
		data.setNewPassword(newPassword);
		request(logisticsService.modifyPassword(wrapRequest(data)), new ResultCallback<Object>() {
			@Override
			public void onResult(Object o, String msg) {
				mView.onPasswordModified(msg);
			}
		}, true);
	}

}
