/*
 * Mutable event object carrying one Motorcade bean, set in the constructor and replaceable through
 * the setter.
 */
package com.cyrivel.muniu.logistics.event;

import com.cyrivel.muniu.logistics.bean.Motorcade;

public class MotorcadeUpdatedEvent {

    private Motorcade motorcade;

    public MotorcadeUpdatedEvent(Motorcade motorcade) {
        this.motorcade = motorcade;
    }

    public Motorcade getMotorcade() {
        return motorcade;
    }

    public void setMotorcade(Motorcade motorcade) {
        this.motorcade = motorcade;
    }
}
