/*
 * Event carrying one User, set in the constructor and read with getUser.
 */
package com.cyrivel.muniu.logistics.event;

import com.cyrivel.muniu.logistics.bean.User;

public class UserEvent {
    private User user;

    public UserEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
