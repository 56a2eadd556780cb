/*
 * Declares one method, dispose, which every presenter implementing this interface must provide.
 */
package com.cyrivel.muniu.logistics.presenter;

public interface IBasePresenter {

    void dispose();

}
