/*
 * Offers two list queries, getGasCardList and getMotorcadeGasCardList, and each takes a long
 * timestap. The view declares one pair of callbacks, onGasCardListGot and onGasCardListGetFail,
 * and neither callback says which query it answers.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.GasCard;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.util.List;

public interface GasCardChooseContract {

    interface View extends IBaseView {

        void onGasCardListGot(List<GasCard> cards);

        void onGasCardListGetFail();
    }

    interface Presenter extends IBasePresenter {

        void getGasCardList(long timestap);

        void getMotorcadeGasCardList(long timestap);
    }
}
