package com.cyrivel.muniu.logistics.bean.request;

/**
 * Checks a password reset code (account and code), or sets the new password (all three).
 */
public class ReqResetPassword {
    private String account;
    private String code;
    private String password;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
