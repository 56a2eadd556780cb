/*
 * Combines a paged card list with two per-card actions. The list takes a page and answers with the
 * page and a hasMore flag, or only the failed page. recycleGasCard and reportLossOfGasCard each
 * take a long id and have a message callback.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.GasCard;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.util.List;

public interface MotorcadeGasCardContract {

    interface View extends IBaseView {

        void onGasCardListGot(List<GasCard> cards, int page, boolean hasMore);

        void onGasCardListGetFail(int page);

        void onGasCardRecycled(String message);

        void onGasCardLossReported(String message);
    }

    interface Presenter extends IBasePresenter {

        void getGasCardList(int page);

        void recycleGasCard(long id);

        void reportLossOfGasCard(long id);
    }
}
