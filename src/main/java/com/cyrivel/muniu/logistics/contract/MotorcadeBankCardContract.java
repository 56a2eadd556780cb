/*
 * Declares a card list with a success callback and a data-free failure callback, plus two per-card
 * actions keyed by a long id. setDefault reports back through onDefaultSet with a message.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.BankCard;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.util.List;

public interface MotorcadeBankCardContract {

    interface View extends IBaseView {

        void onMotorcadeBankCardListGot(List<BankCard> datas);

        void onMotorcadeBankCardListGetFail();

        void onDefaultSet(String message);

        void onUnbindSuccess(int position, String message);
    }

    interface Presenter extends IBasePresenter {

        void getMotorcadeBankCardList();

        void setDefault(long id);

        /**
         * unBind takes a list position along with the id, and onUnbindSuccess declares a position
         * alongside its message.
         */
        void unBind(long id, int position);
    }
}
