package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.response.RespDriver;

/**
 * The driver is delivered with an int type, and errors arrive as a separate string.
 */
public interface DriverView extends LoadingView {
    void onDriverLoaded(RespDriver driver, int type);
    void onDriverError(String error);
}
