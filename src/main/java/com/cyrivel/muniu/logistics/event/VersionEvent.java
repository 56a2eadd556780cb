/*
 * Event created from a VersionInfo; it exposes no fields or getters, so receivers match on type.
 */
package com.cyrivel.muniu.logistics.event;

import com.cyrivel.muniu.logistics.bean.VersionInfo;

public class VersionEvent {
    public VersionEvent(VersionInfo versionInfo) {

    }
}
