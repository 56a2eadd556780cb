/*
 * Event created from a PersonalConfig; it exposes no fields or getters, so receivers match on
 * type.
 */
package com.cyrivel.muniu.logistics.event;

import com.cyrivel.muniu.logistics.bean.PersonalConfig;

public class PersonalConfigEvent {
    public PersonalConfigEvent(PersonalConfig personalConfig) {

    }
}
