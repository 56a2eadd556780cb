/*
 * Receives the loaded fleet, on top of the LoadingView hooks.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Motorcade;

public interface MotorcadeView extends LoadingView {
    void onMotorcade(Motorcade motorcade);
}
