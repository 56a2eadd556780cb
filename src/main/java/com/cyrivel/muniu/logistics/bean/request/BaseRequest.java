package com.cyrivel.muniu.logistics.bean.request;

/**
 * The envelope of every request: a random id, the user agent, the session token and the
 * endpoint's parameters.
 */
public class BaseRequest<T> {
    private int id;
    private String user_agent;
    private String token;
    private T params;

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
