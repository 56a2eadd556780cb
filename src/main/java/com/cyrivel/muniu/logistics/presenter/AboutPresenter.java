/*
 * Asks the server for version information and hands the result to the About view. The request
 * carries the version code from mAppConfig and is wrapped by generateRequest before being sent. It
 * runs through doSubscribe with a subscriber that overrides only onSuccess, so failures go to
 * whatever SuccessSubscriber does by default.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqVersionInfo;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.bean.response.RespVersionInfo;
import com.cyrivel.muniu.logistics.contract.AboutContract;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

import io.reactivex.Observable;

public class AboutPresenter extends BasePresenter implements AboutContract.Presenter {

    private AboutContract.View mView;

    public AboutPresenter(MuniuApplication application, AboutContract.View view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void queryVersionInfo() {
        ReqVersionInfo reqVersionInfo = new ReqVersionInfo();
        reqVersionInfo.setVersionCode(mAppConfig.getVersionCode());
        Observable<BaseResponse<RespVersionInfo>> observable =
                mServer.queryVersionInfo(generateRequest(reqVersionInfo));
        doSubscribe(observable, new SuccessSubscriber<RespVersionInfo>() {
            @Override
            public void onSuccess(RespVersionInfo data, String msg) {
                // Only the nested version info object reaches the view, not the whole response.
                mView.onVersionInfoGot(data.getVersionInfo());
            }
        });
    }
}
