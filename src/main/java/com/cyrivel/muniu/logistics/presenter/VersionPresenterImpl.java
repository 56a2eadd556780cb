/*
 * Asks the server about app versions. queryVersionInfo sends the installed version code from
 * configManager and hands the returned version info to the view.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqVersionInfo;
import com.cyrivel.muniu.logistics.bean.response.RespVersionInfo;
import com.cyrivel.muniu.logistics.contract.OrderDetailView;
import com.cyrivel.muniu.logistics.contract.VersionView;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

public class VersionPresenterImpl extends BasePresenter implements OrderDetailView {

    /**
     * Narrower view type for the onVersion callback; the same object goes to BasePresenter.
     */
    private VersionView mView;

    public VersionPresenterImpl(MuniuApplication application, VersionView view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void queryVersionInfo() {

        ReqVersionInfo reqVersionInfo = new ReqVersionInfo();
        // The installed version code is read from configManager and sent to the server for
        // comparison.
        reqVersionInfo.setVersionCode(configManager.getVersionCode());

        // requestSilently is used, so this call takes no progress flag. The whole version info
        // object is passed on and the server message is dropped.
        requestSilently(logisticsService.queryVersionInfo(wrapRequest(reqVersionInfo)),
                new ResultCallback<RespVersionInfo>() {

                    @Override
                    public void onResult(RespVersionInfo response, String msg) {
                        mView.onVersion(response.getVersionInfo());
                    }
                });
    }
}
