/*
 * Loads pages of the usage records for one gas card, scoped to the current motorcade. Each request
 * carries the card id, a page number and the motorcade id from mUserConfig. On success the view
 * gets the list, the page number the server reports and whether more pages exist. On failure it
 * gets the page that was asked for, so it can undo that page's loading.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.GasCardUseRecord;
import com.cyrivel.muniu.logistics.bean.request.ReqGasCardRecord;
import com.cyrivel.muniu.logistics.bean.response.BaseListResponse;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.contract.GasCardUseRecordContract;
import com.cyrivel.muniu.logistics.presenter.subscriber.FailSubscriber;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

import io.reactivex.Observable;

public class GasCardUseRecordPresenter extends BasePresenter
        implements GasCardUseRecordContract.Presenter {

    private GasCardUseRecordContract.View mView;

    public GasCardUseRecordPresenter(MuniuApplication application, GasCardUseRecordContract.View view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void getGasCardUseRecord(long gasCardId, final int page) {
        ReqGasCardRecord reqGasCardRecord = new ReqGasCardRecord(gasCardId, page);
        // Assumes getMotorcade() and getMotorcadeInfo() are non-null, as there is no check here.
        reqGasCardRecord.setMotorcadeId(mUserConfig.getMotorcade().getMotorcadeInfo().getId());
        Observable<BaseResponse<BaseListResponse<GasCardUseRecord>>> observable =
                mServer.getGasCardUseRecord(generateRequest(reqGasCardRecord));
        doSubscribe(observable, new SuccessSubscriber<BaseListResponse<GasCardUseRecord>>() {
            @Override
            public void onSuccess(BaseListResponse<GasCardUseRecord> data, String msg) {
                // The page number comes from the server's page object, not from the page that was
                // requested.
                mView.onGasCardUseRecordGot(data.getList(),
                        data.getPage().getCur_page(), data.getPage().canLoadMore());
            }
        }, new FailSubscriber() {
            @Override
            public void onFail() {
                mView.onGasCardUseRecordGetFail(page);
            }
        });
    }

}
