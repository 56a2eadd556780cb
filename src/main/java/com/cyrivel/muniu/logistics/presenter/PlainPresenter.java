/*
 * Presenter with no operations of its own; its constructor passes the application and an
 * EmptyLoadView through to BasePresenter.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.contract.EmptyBaseView;
import com.cyrivel.muniu.logistics.contract.EmptyLoadView;

public class PlainPresenter extends BasePresenter implements EmptyBaseView {

	public PlainPresenter(MuniuApplication application, EmptyLoadView view) {
		super(application, view);
	}

}
