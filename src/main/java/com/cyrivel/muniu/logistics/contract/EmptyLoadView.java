/*
 * Adds no callbacks beyond LoadingView's toast, error and loading-dialog hooks.
 */
package com.cyrivel.muniu.logistics.contract;

public interface EmptyLoadView extends LoadingView {
}
