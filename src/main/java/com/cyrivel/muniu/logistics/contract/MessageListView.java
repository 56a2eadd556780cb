/*
 * Receives pages of ordinary and of system messages through matching callbacks. Each kind has its
 * own failure callback taking only the page, and loaded pages also carry hasMore and a Date
 * maxCreated.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Message;
import com.cyrivel.muniu.logistics.bean.SystemMessage;

import java.util.Date;
import java.util.List;

public interface MessageListView extends LoadingView {

    void onSystemMessagesLoadFailed(int page);

    void onMessagesLoaded(List<Message> messages, int page,
                          boolean hasMore, Date maxCreated);

    void onSystemMessagesLoaded(List<SystemMessage> messages,
            int page, boolean hasMore, Date maxCreated);
    
    void onMessagesLoadFailed(int page);
}
