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

	private MessageTextView view10;

	public ModifyPasswordPresenter(MuniuApplication application, MessageTextView view10) {
		super(application, view10);
		this.view10 = view10;
	}

	@Override
	public void modifyPassword(String oldPassword, String newPassword) {
		ReqModifyPassword data = new ReqModifyPassword();
		data.setOldPassword(oldPassword);
		data.setNewPassword(newPassword);
		request(logisticsService.modifyPassword(wrapRequest(data)), new ResultCallback<Object>() {
			@Override
			public void onResult(Object o, String msg) {
				view10.onPasswordModified(msg);
			}
		}, true);
	}

}
