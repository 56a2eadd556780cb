/*
 * Binds a bank card to the current motorcade. bindBankCard takes the motorcade id from the session
 * and the four card fields, sends them in one request through the inherited request helper, and
 * passes the bound card's id and the server message to the view given to the constructor.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.BankCardInfo;
import com.cyrivel.muniu.logistics.bean.request.ReqBindCard;
import com.cyrivel.muniu.logistics.bean.response.RespBindBankCard;
import com.cyrivel.muniu.logistics.contract.ItemChangeView;
import com.cyrivel.muniu.logistics.contract.RegisterView;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

public class BankCardPresenterImpl extends BasePresenter implements RegisterView {

    /**
     * Kept with the narrower view type so the callback can call onBankCardBound; the same object
     * is also passed to the base constructor.
     */
    private ItemChangeView mView;

    public BankCardPresenterImpl(MuniuApplication application, ItemChangeView view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void bindBankCard(String bankOwner, String cardNo, String idCardNo, String bankIdentity) {

        ReqBindCard reqBindCard = new ReqBindCard();
        // The motorcade info must already be in sessionManager, because this getter chain has no
        // null check.
        reqBindCard.setMotorcadeId(sessionManager.getMotorcade().getMotorcadeInfo().getId());

        // The four card fields are copied as given, with no checks, so empty or null values reach
        // the server unchanged.
        BankCardInfo cardInfo = new BankCardInfo();
        cardInfo.setOwner(bankOwner);
        cardInfo.setCardNo(cardNo);
        cardInfo.setIDCardNo(idCardNo);
        cardInfo.setBankIdentity(bankIdentity);

        reqBindCard.setCardInfo(cardInfo);

        request(logisticsService.bindMotorcadeBankCard(wrapRequest(reqBindCard)), new ResultCallback<RespBindBankCard>() {

            @Override
            public void onResult(RespBindBankCard response, String msg) {
                // The id of the bound card from the response goes to onBankCardBound together with
                // the server message.
                mView.onBankCardBound(response.getBankCard().getId(), msg);
            }
        }, true);
    }
}
