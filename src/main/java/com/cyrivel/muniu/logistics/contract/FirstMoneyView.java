/*
 * Receives an order's first-payment details, besides the LoadingView hooks.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.FirstMoney;

public interface FirstMoneyView extends LoadingView {
    void onFirstMoney(FirstMoney money);
}
