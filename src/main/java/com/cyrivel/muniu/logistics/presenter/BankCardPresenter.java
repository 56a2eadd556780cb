/*
 * Drives a motorcade's bank-card screen: unbinding a card, making one the default, and loading the
 * card list. Each operation first reads the current motorcade id from sessionManager, builds a
 * ReqMotorcade from it, wraps it with wrapRequest and passes the logisticsService call to an
 * inherited request helper. The helper's callback forwards the result to the BankCardView. Unbind
 * and set-default go through request with a true flag. The list load goes through
 * requestWithErrorCallback, so a failure reaches the view as onBankCardsLoadFailed.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqMotorcade;
import com.cyrivel.muniu.logistics.bean.response.RespMotorcadeBankCard;
import com.cyrivel.muniu.logistics.callback.Action;
import com.cyrivel.muniu.logistics.callback.ResultCallback;
import com.cyrivel.muniu.logistics.contract.ActionView;
import com.cyrivel.muniu.logistics.contract.BankCardView;

/**
 * 车队银行卡的Presenter
 */
public class BankCardPresenter extends BasePresenter implements ActionView {

	/**
	 * Same object given to super, kept under its narrower type so the callbacks can call the
	 * bank-card methods.
	 */
	private BankCardView mView;

	public BankCardPresenter(MuniuApplication application, BankCardView mView) {
		super(application, mView);
		this.mView = mView;
	}

	@Override
	public void unbindBankCard(long bankCardId, final int position) {
		ReqMotorcade data = new ReqMotorcade(sessionManager.getMotorcade().getMotorcadeInfo().getId());
		data.setBankCardId(bankCardId);
		request(logisticsService.unbindMotorcadeBankCard(wrapRequest(data)), new ResultCallback<Object>() {
			@Override
			public void onResult(Object o, String msg) {
				mView.onBankCardUnbound(position, msg);
			}
		}, true);
	}

	@Override
	public void setDefaultBankCard(long bankCardId) {
		ReqMotorcade data = new ReqMotorcade(sessionManager.getMotorcade().getMotorcadeInfo().getId());
		data.setBankCardId(bankCardId);
		request(logisticsService.setDefaultMotorcadeBankCard(wrapRequest(data)), new ResultCallback<Object>() {
			@Override
			public void onResult(Object o, String msg) {
				mView.onDefaultBankCardSet(msg);
			}
		}, true);
	}

	@Override
	public void getBankCardList() {
		ReqMotorcade data = new ReqMotorcade(sessionManager.getMotorcade().getMotorcadeInfo().getId());
		Action action = new Action() {
			@Override
			public void run() {
				mView.onBankCardsLoadFailed();
			}
		};
		ResultCallback<RespMotorcadeBankCard> callback = new ResultCallback<RespMotorcadeBankCard>() {
			@Override
			public void onResult(RespMotorcadeBankCard data, String msg) {
				mView.onBankCardsLoaded(data.getBankCardList());
			}
		};
		requestWithErrorCallback(logisticsService.getMotorcadeBankCardList(wrapRequest(data)), callback, action);
	}

}
