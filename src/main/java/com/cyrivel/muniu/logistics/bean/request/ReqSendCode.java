package com.cyrivel.muniu.logistics.bean.request;

/**
 * Asks for an SMS code for the phone; the type names what the code is for.
 */
public class ReqSendCode {
    private String phone;
    private String type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTypeModifyPassword() {
        type = "modify_password";
    }

    public void setTypeLoginVerification() {
        type = "login_verification";
    }
}
