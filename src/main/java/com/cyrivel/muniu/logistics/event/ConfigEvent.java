/*
 * Event object carrying one Config, set in the constructor and read through getConfig.
 */
package com.cyrivel.muniu.logistics.event;

import com.cyrivel.muniu.logistics.bean.Config;

public class ConfigEvent {
    private Config config;

    public ConfigEvent(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }
}
