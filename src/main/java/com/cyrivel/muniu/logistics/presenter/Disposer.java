/*
 * Contract with one no-argument dispose method that implementers define.
 */
package com.cyrivel.muniu.logistics.presenter;

public interface Disposer {

	void dispose();

}
