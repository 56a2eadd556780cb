/*
 * Adds nothing to Disposer; it serves only as that contract's type.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.presenter.Disposer;

public interface PlainView extends Disposer {
}
