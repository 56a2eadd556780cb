/*
 * Holds the code of a login verification. It stays null until set.
 */
package com.cyrivel.muniu.logistics.bean.request;

public class ReqVerifyLogin {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
