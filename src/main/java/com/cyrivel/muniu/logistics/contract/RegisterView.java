package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

/**
 * Binds a bank card to the fleet; the four strings run in a fixed order: owner, card number,
 * ID card number, bank.
 */
public interface RegisterView extends Disposer {
    void bindBankCard(String owner, String cardNo, String idCardNo, String bankIdentity);
}
