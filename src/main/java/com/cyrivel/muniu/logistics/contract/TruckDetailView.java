package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.response.RespTruckDetail;

/**
 * The detail response and the deletion each have their own callback.
 */
public interface TruckDetailView extends LoadingView {
    void onTruckDetail(RespTruckDetail detail);
    void onTruckDeleted(String msg);
}
