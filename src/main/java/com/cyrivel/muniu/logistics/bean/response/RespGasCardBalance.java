/*
 * Wraps a GasCardBalance read by field name from "balance"; a missing value gives a new, unstored
 * GasCardBalance.
 */
package com.cyrivel.muniu.logistics.bean.response;

import com.cyrivel.muniu.logistics.bean.GasCardBalance;

public class RespGasCardBalance {
    private GasCardBalance balance;

    public GasCardBalance getBalance() {
        return balance==null?new GasCardBalance():balance;
    }

    public void setBalance(GasCardBalance balance) {
        this.balance = balance;
    }
}
