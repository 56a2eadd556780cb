package com.cyrivel.muniu.logistics.bean.response;

import java.util.Date;

/**
 * The envelope of every reply. Code 0 is success, 1001 an ended session, 1002 a message the user
 * must read in a dialog; any other code is a failure shown as a toast. The timestamp is the
 * server's time of the reply.
 */
public class BaseResponse<T> {
    private static final int SUCCESS = 0;
    private static final int LOGIN_TIMEOUT = 1001;
    private static final int POST_MESSAGE = 1002;

    private int code;
    private String msg;
    private T data;
    private Date timestamp;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public boolean isLoginTimeOut() {
        return code == LOGIN_TIMEOUT;
    }

    public boolean isPostMessage() {
        return code == POST_MESSAGE;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Date getTimestamp() {
        return timestamp == null ? new Date() : timestamp;
    }
}
