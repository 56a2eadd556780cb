/*
 * Mutable event object carrying one PersonalConfig bean, set in the constructor and replaceable
 * later through the setter.
 */
package com.cyrivel.muniu.logistics.event;

import com.cyrivel.muniu.logistics.bean.PersonalConfig;

public class PersonalConfigUpdatedEvent {

    private PersonalConfig personalConfig;

    public PersonalConfigUpdatedEvent(PersonalConfig personalConfig) {
        this.personalConfig = personalConfig;
    }

    public PersonalConfig getPersonalConfig() {
        return personalConfig;
    }

    public void setPersonalConfig(PersonalConfig personalConfig) {
        this.personalConfig = personalConfig;
    }
}
