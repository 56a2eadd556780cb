/*
 * Presenter with no operations of its own; its constructor only passes the application and a
 * BasicView to BasePresenter.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.contract.BasicView;
import com.cyrivel.muniu.logistics.contract.PlainView;

public class EmptyPresenter extends BasePresenter implements PlainView {

	public EmptyPresenter(MuniuApplication application, BasicView view) {
		super(application, view);
	}

}
