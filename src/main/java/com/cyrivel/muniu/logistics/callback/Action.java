package com.cyrivel.muniu.logistics.callback;

/**
 * This interface is an action executed.
 *
 */

public interface Action {

    /**
     * Do execute action
     */
    void run();

}
