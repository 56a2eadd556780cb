/*
 * Pages through the trucks of the current motorcade and deletes trucks from it, for a
 * MotorcadeTruckView. Both requests read the motorcade id from sessionManager at call time and run
 * without a loading dialog.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.cyrivel.muniu.logistics.bean.request.ReqMotorcadeTruckHandle;
import com.cyrivel.muniu.logistics.bean.request.ReqMotorcadeTruckList;
import com.cyrivel.muniu.logistics.bean.response.BaseListResponse;
import com.cyrivel.muniu.logistics.contract.PagingView;
import com.cyrivel.muniu.logistics.contract.MotorcadeTruckView;
import com.cyrivel.muniu.logistics.callback.Action;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

/**
 * 契约接口实现类：加载车队车辆列表与删除车辆
 */
public class MotorcadeTruckPresenter extends BasePresenter implements PagingView {
    private MotorcadeTruckView view;

    public MotorcadeTruckPresenter(MuniuApplication application, MotorcadeTruckView view) {
        super(application, view);
        this.view = view;
    }

    @Override
    public void getMotorcadeTruckList(int page) {
        // Requires a motorcade in the session; the id is read fresh on each call, so a changed
        // motorcade applies to the next page load.
        ReqMotorcadeTruckList req = new ReqMotorcadeTruckList(sessionManager.getMotorcade()
                .getMotorcadeInfo().getId(), page);
        requestWithErrorCallback(logisticsService.getMotorcadeTruckList(wrapRequest(req)), new ResultCallback<BaseListResponse<MotorcadeTruck>>() {
            @Override
            public void onResult(BaseListResponse<MotorcadeTruck> data, String msg) {
                // The page reported on success is the server's cur_page, not the page requested.
                view.onTrucksLoaded(data.getList(), data.getPage().getCur_page(), data.getPage().canLoadMore());
            }
        }, new Action() {
            @Override
            public void run() {
            	// On failure the requested page is reported, which lets the view undo that page's
            	// loading state.
            	view.onTrucksLoadFailed(page);
            }
        });
    }

    @Override
    public void deleteTruck(long truckId) {
        ReqMotorcadeTruckHandle delese = new ReqMotorcadeTruckHandle(truckId);
        delese.setMotorcadeId(sessionManager.getMotorcade().getMotorcadeInfo().getId());

        // The truck id is passed back with the message so the view can remove that row; failures
        // only reach onError.
        requestSilently(logisticsService.deleteMotorcadeTruck(wrapRequest(delese)), new ResultCallback<Object>() {
            @Override
            public void onResult(Object data, String msg) {
                view.onTruckDeleted(msg, truckId);
            }
        });
    }
}
