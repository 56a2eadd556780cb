/*
 * Empty marker event; BaseFragment.onMessageEvent receives it on the main thread and calls
 * onRefresh.
 */
package com.cyrivel.muniu.logistics.event;

public class LogoutEvent {
}
