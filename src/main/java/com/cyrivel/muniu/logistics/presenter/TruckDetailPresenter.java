/*
 * Loads one truck's detail and deletes that truck for a TruckDetailView. Detail loading shows the
 * loading dialog; deletion runs silently.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqMotorcadeTruckHandle;
import com.cyrivel.muniu.logistics.bean.response.RespTruckDetail;
import com.cyrivel.muniu.logistics.contract.UpdateView;
import com.cyrivel.muniu.logistics.contract.TruckDetailView;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

/**
 * 契约接口实现类：查询和删除车队车辆
 */
public class TruckDetailPresenter extends BasePresenter implements UpdateView {
    private TruckDetailView view;

    public TruckDetailPresenter(MuniuApplication application, TruckDetailView view) {
        super(application, view);
        this.view = view;
    }

    @Override
    public void deleteTruck(long truckId) {
        ReqMotorcadeTruckHandle request = new ReqMotorcadeTruckHandle(truckId);
        // The delete is scoped to the motorcade currently held in sessionManager, read at call
        // time.
        request.setMotorcadeId(sessionManager.getMotorcade().getMotorcadeInfo().getId());

        // Runs without a loading dialog. The success message is passed to onTruckDeleted.
        requestSilently(logisticsService.deleteMotorcadeTruck(wrapRequest(request)), new ResultCallback<Object>() {
            @Override
            public void onResult(Object data, String msg) {
                view.onTruckDeleted(msg);
            }
        });
    }

    @Override
    public void getTruckDetail(long truckId) {
        // Unlike deleteTruck, no motorcade id is set here, so the lookup is by truck id alone.
        ReqMotorcadeTruckHandle find = new ReqMotorcadeTruckHandle(truckId);

        // The dialog stays up until the detail arrives or fails; the full response data goes to
        // the view, not the message.
        request(logisticsService.getTruckDetail(wrapRequest(find)), new ResultCallback<RespTruckDetail>() {
            @Override
            public void onResult(RespTruckDetail data, String msg) {
                view.onTruckDetail(data);
            }
        }, true);
    }
}
