/*
 * Mutable event object that holds the id of a bank card; it has no behavior beyond a constructor,
 * getter and setter.
 */
package com.cyrivel.muniu.logistics.event;

public class BankCardUnboundEvent {

    private long bankCardId;

    public BankCardUnboundEvent(long bankCardId) {
        this.bankCardId = bankCardId;
    }

    public long getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(long bankCardId) {
        this.bankCardId = bankCardId;
    }
}
