/*
 * Wraps an Account read by Gson from the "muniubao" field; a missing one yields a new, unstored
 * Account.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.Account;

public class RespAccount {
    private Account muniubao;

    public Account getAccount_info() {
        return muniubao==null?new Account():muniubao;
    }

    public void setAccount_info(Account muniubao) {
        this.muniubao = muniubao;
    }
}
