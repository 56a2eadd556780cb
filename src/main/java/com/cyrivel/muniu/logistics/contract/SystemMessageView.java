/*
 * Receives a single system message, besides the LoadingView hooks.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.SystemMessage;

public interface SystemMessageView extends LoadingView {

    void onSystemMessage(SystemMessage message);
}
