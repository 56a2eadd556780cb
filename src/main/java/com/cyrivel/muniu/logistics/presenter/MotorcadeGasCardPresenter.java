/*
 * Pages through the current motorcade's gas cards and recycles a single card or reports its loss,
 * each through the inherited doSubscribe helper. The list request pairs the motorcade id from
 * mUserConfig with the page number. On success the view gets the items, the server's current page
 * and a can-load-more flag; on failure it gets the requested page. Recycle and loss report pass
 * true to doSubscribe and hand the server's post message to the view.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.GasCard;
import com.cyrivel.muniu.logistics.bean.request.ReqGasCardHandle;
import com.cyrivel.muniu.logistics.bean.request.ReqMotorcadeTruckList;
import com.cyrivel.muniu.logistics.bean.response.BaseListResponse;
import com.cyrivel.muniu.logistics.contract.MotorcadeGasCardContract;
import com.cyrivel.muniu.logistics.presenter.subscriber.FailSubscriber;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

public class MotorcadeGasCardPresenter extends BasePresenter implements MotorcadeGasCardContract.Presenter {

    private MotorcadeGasCardContract.View mView;

    public MotorcadeGasCardPresenter(MuniuApplication app, MotorcadeGasCardContract.View view){
        super(app, view);
        this.mView = view;
    }

    @Override
    public void getGasCardList(int page) {
        // A ReqMotorcadeTruckList carries the motorcade id and page here, even though gas cards
        // are what is listed.
        ReqMotorcadeTruckList request = new ReqMotorcadeTruckList(mUserConfig.getMotorcade().getMotorcadeInfo().getId(), page);
        doSubscribe(mServer.getMotorcadeGasCardList(generateRequest(request)), new SuccessSubscriber<BaseListResponse<GasCard>>() {
            @Override
            public void onSuccess(BaseListResponse<GasCard> data, String postMsg) {
                mView.onGasCardListGot(data.getList(), data.getPage().getCur_page(), data.getPage().canLoadMore());
            }
        }, new FailSubscriber() {
            @Override
            public void onFail() {
                mView.onGasCardListGetFail(page);
            }
        });
    }

    @Override
    public void recycleGasCard(long cardId) {
        ReqGasCardHandle request = new ReqGasCardHandle(cardId);
        // Recycling adds the motorcade id to the card id, while the loss report below sends the
        // card id alone.
        request.setMotorcadeId(mUserConfig.getMotorcade().getMotorcadeInfo().getId());
        doSubscribe(mServer.recycleGasCard(generateRequest(request)), new SuccessSubscriber<Object>() {
            @Override
            public void onSuccess(Object data, String postMsg) {
                mView.onGasCardRecycled(postMsg);
            }
        },true);
    }

    @Override
    public void reportLossOfGasCard(long cardId) {
        ReqGasCardHandle request = new ReqGasCardHandle(cardId);
        doSubscribe(mServer.reportLossOfGasCard(generateRequest(request)), new SuccessSubscriber<Object>() {
            @Override
            public void onSuccess(Object data, String postMsg) {
                mView.onGasCardLossReported(postMsg);
            }
        },true);
    }

}
