package com.cyrivel.muniu.logistics.contract;

/**
 * Both callbacks take one message string. Only the method called tells a notice from a delay.
 */
public interface ReminderView extends LoadingView {
    public void showNotice(String msg);

    public void showDelay(String msg);
}
