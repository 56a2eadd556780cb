/*
 * Backs the screen that binds a bank card to the user's motorcade, in two steps. queryBankCardInfo
 * sends a card number and returns the bank for that number to the view. bindMotorcadeBankCard then
 * sends the holder's details with the motorcade id from mUserConfig. It passes the new card's id
 * and the server message back. Each call builds a request bean, wraps it with generateRequest and
 * subscribes through doSubscribe.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.BankCard;
import com.cyrivel.muniu.logistics.bean.BankCardInfo;
import com.cyrivel.muniu.logistics.bean.request.ReqBindCard;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.bean.response.RespBankInfo;
import com.cyrivel.muniu.logistics.bean.response.RespBindBankCard;
import com.cyrivel.muniu.logistics.contract.AddMotorcadeBankCardContract;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

import io.reactivex.Observable;

public class AddMotorcadeBankCardPresenter extends BasePresenter implements AddMotorcadeBankCardContract.Presenter {

    private AddMotorcadeBankCardContract.View mView;

    public AddMotorcadeBankCardPresenter(MuniuApplication application, AddMotorcadeBankCardContract.View view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void queryBankCardInfo(String number) {
        BankCard bankCard = new BankCard();
        bankCard.setNumber(number);
        Observable<BaseResponse<RespBankInfo>> observable =
                mServer.queryBankCardInfo(generateRequest(bankCard));
        doSubscribe(observable, new SuccessSubscriber<RespBankInfo>() {
            @Override
            public void onSuccess(RespBankInfo data, String msg) {
                mView.onBankCardInfoGot(data.getBank());
            }
        });
    }

    @Override
    public void bindMotorcadeBankCard(String owner, String cardNo, String IDCardNo, String bankIdentity) {
        ReqBindCard reqBindCard = new ReqBindCard();
        // Needs a logged-in motorcade in mUserConfig, because the chain
        // getMotorcade().getMotorcadeInfo() is used without null checks.
        reqBindCard.setMotorcadeId(mUserConfig.getMotorcade().getMotorcadeInfo().getId());
        BankCardInfo bankCardInfo = new BankCardInfo();
        bankCardInfo.setOwner(owner);
        bankCardInfo.setCardNo(cardNo);
        bankCardInfo.setIDCardNo(IDCardNo);
        bankCardInfo.setBankIdentity(bankIdentity);
        reqBindCard.setCardInfo(bankCardInfo);
        Observable<BaseResponse<RespBindBankCard>> observable =
                mServer.bindMotorcadeBankCard(generateRequest(reqBindCard));
        // Unlike the lookup above, this call passes true as a third argument to doSubscribe.
        doSubscribe(observable, new SuccessSubscriber<RespBindBankCard>() {
            @Override
            public void onSuccess(RespBindBankCard data, String msg) {
                // Both the card id and the server's message go to the view, so it can use the
                // message as feedback.
                mView.onMotorcadeBankCardBound(data.getBankCard().getId(), msg);
            }
        }, true);
    }

}
