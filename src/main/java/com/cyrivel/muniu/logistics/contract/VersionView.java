/*
 * Receives the version info, besides the LoadingView hooks.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.VersionInfo;

public interface VersionView extends LoadingView {

    void onVersion(VersionInfo version);
}
