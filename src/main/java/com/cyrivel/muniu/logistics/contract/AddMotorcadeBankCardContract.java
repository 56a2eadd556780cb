/*
 * Declares two presenter calls with matching view callbacks. queryBankCardInfo matches
 * onBankCardInfoGot with a Bank. bindMotorcadeBankCard takes a name, card number, bank code and
 * reserve phone, and matches onMotorcadeBankCardBound with an id and the card number.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Bank;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

public interface AddMotorcadeBankCardContract {

    interface View extends IBaseView {

        void onBankCardInfoGot(Bank bank);

        void onMotorcadeBankCardBound(long id, String cardNumber);
    }

    interface Presenter extends IBasePresenter {

        void queryBankCardInfo(String cardNumber);

        void bindMotorcadeBankCard(String name, String cardNumber, String bankCode, String reservePhone);
    }
}
