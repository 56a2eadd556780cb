/*
 * Declares empty view and presenter interfaces that have only the inherited base members.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface MineContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }
}
