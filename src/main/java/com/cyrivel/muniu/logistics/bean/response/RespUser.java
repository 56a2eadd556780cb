package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.User;

/**
 * The session token and the user, from login, two-step verification and user info.
 */
public class RespUser {
    private String token;
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
