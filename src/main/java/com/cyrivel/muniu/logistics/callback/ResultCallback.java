package com.cyrivel.muniu.logistics.callback;

/**
 * This interface is for call back with a result.
 *
 * @param <T> the type of the result object
 */
public interface ResultCallback<T> {

    /**
     * @param t    a result object
     * @param code resultCode to verify the request.
     */
    void onResult(T t, String code);


}
