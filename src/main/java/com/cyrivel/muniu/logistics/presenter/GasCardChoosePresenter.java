/*
 * Loads gas cards for the user to choose from, by one of two queries. Both queries report to the
 * same view callbacks. getGasCardList asks by truck id. getMotorcadeGasCardList asks for the
 * motorcade's available cards using an id. The view cannot tell which query produced a list or a
 * failure.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqGasCardList;
import com.cyrivel.muniu.logistics.bean.request.ReqMotorcadeGasCardList;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.bean.response.RespGasCardList;
import com.cyrivel.muniu.logistics.bean.response.RespMotorcadeGasCardList;
import com.cyrivel.muniu.logistics.contract.GasCardChooseContract;
import com.cyrivel.muniu.logistics.presenter.subscriber.FailSubscriber;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

import io.reactivex.Observable;

public class GasCardChoosePresenter extends BasePresenter implements GasCardChooseContract.Presenter {

    private GasCardChooseContract.View mView;

    public GasCardChoosePresenter(MuniuApplication application, GasCardChooseContract.View view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void getGasCardList(long truckId) {
        ReqGasCardList reqGasCardList = new ReqGasCardList(truckId);
        Observable<BaseResponse<RespGasCardList>> observable =
                mServer.getGasCardListByTruckId(generateRequest(reqGasCardList));
        // The FailSubscriber lets the view react to a failed load, for example by leaving a
        // loading state.
        doSubscribe(observable, new SuccessSubscriber<RespGasCardList>() {
            @Override
            public void onSuccess(RespGasCardList data, String msg) {
                mView.onGasCardListGot(data.getGasCardList());
            }
        }, new FailSubscriber() {
            @Override
            public void onFail() {
                mView.onGasCardListGetFail();
            }
        });
    }

    @Override
    public void getMotorcadeGasCardList(long gasCardId) {
        // The id passed in is given to ReqMotorcadeGasCardList as it stands. The server call used
        // is the one for available motorcade cards.
        ReqMotorcadeGasCardList reqMotorcadeGasCardList = new ReqMotorcadeGasCardList(gasCardId);
        Observable<BaseResponse<RespMotorcadeGasCardList>> observable =
                mServer.getAvailableMotorcadeGasCardList(generateRequest(reqMotorcadeGasCardList));
        doSubscribe(observable, new SuccessSubscriber<RespMotorcadeGasCardList>() {
            @Override
            public void onSuccess(RespMotorcadeGasCardList data, String msg) {
                // This has the same result type path as the truck query, so it goes to the same
                // onGasCardListGot.
                mView.onGasCardListGot(data.getGasCardList());
            }
        }, new FailSubscriber() {
            @Override
            public void onFail() {
                mView.onGasCardListGetFail();
            }
        });
    }
}
