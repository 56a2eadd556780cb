/*
 * Lists, unbinds and sets the default bank card of the current motorcade, all through the
 * inherited doSubscribe helper. Each request is built from the motorcade id stored in mUserConfig,
 * which MotorcadePresenter.getMotorcade fills in. If the stored motorcade or its info is null, the
 * chained getters throw before any request is sent. Only the list load supplies a FailSubscriber;
 * the two card actions pass true instead and define no fail callback here.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqMotorcade;
import com.cyrivel.muniu.logistics.bean.response.RespMotorcadeBankCard;
import com.cyrivel.muniu.logistics.contract.MotorcadeBankCardContract;
import com.cyrivel.muniu.logistics.presenter.subscriber.FailSubscriber;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

public class MotorcadeBankCardPresenter extends BasePresenter implements MotorcadeBankCardContract.Presenter {

    private MotorcadeBankCardContract.View mView;

    public MotorcadeBankCardPresenter(MuniuApplication app, MotorcadeBankCardContract.View view){
        super(app, view);
        this.mView = view;
    }

    @Override
    public void getMotorcadeBankCardList() {
        ReqMotorcade request = new ReqMotorcade(mUserConfig.getMotorcade().getMotorcadeInfo().getId());
        doSubscribe(mServer.getMotorcadeBankCardList(generateRequest(request)), new SuccessSubscriber<RespMotorcadeBankCard>() {
            @Override
            public void onSuccess(RespMotorcadeBankCard data, String postMsg) {
                mView.onMotorcadeBankCardListGot(data.getBankCardList());
            }
        }, new FailSubscriber() {
            @Override
            public void onFail() {
                mView.onMotorcadeBankCardListGetFail();
            }
        });
    }

    @Override
    public void unBind(long cardId, int position) {
        ReqMotorcade request = new ReqMotorcade(mUserConfig.getMotorcade().getMotorcadeInfo().getId());
        request.setBankCardId(cardId);
        doSubscribe(mServer.unbindMotorcadeBankCard(generateRequest(request)), new SuccessSubscriber<Object>() {
            @Override
            public void onSuccess(Object data, String postMsg) {
                mView.onUnbindSuccess(position, postMsg);
            }
        },true);
    }

    @Override
    public void setDefault(long bankCardId) {
        // The default card is chosen by card id within the stored motorcade; the server's post
        // message is the only thing passed back.
        ReqMotorcade request = new ReqMotorcade(mUserConfig.getMotorcade().getMotorcadeInfo().getId());
        request.setBankCardId(bankCardId);
        doSubscribe(mServer.setDefaultMotorcadeBankCard(generateRequest(request)), new SuccessSubscriber<Object>() {
            @Override
            public void onSuccess(Object data, String postMsg) {
                mView.onDefaultSet(postMsg);
            }
        },true);
    }

}
