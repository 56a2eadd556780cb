package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.response.RespDriver;

/**
 * The driver is delivered with an int type, and a completed order with the server's message.
 */
public interface DriverView extends LoadingView {
    void onDriverLoaded(RespDriver driver, int type);
    void onOrderCompleted(String msg);
}
