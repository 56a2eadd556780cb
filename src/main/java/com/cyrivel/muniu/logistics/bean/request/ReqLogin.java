/*
 * Holds the phone and password of a login request. Both stay null until they are set.
 */
package com.cyrivel.muniu.logistics.bean.request;

public class ReqLogin {
    private String phone;
    private String pwd;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
