/*
 * Event carrying one Motorcade, set at construction and read through getMotorcade.
 */
package com.cyrivel.muniu.logistics.event;

import com.cyrivel.muniu.logistics.bean.Motorcade;

public class MotorcadeEvent {
    private Motorcade motorcade;

    public MotorcadeEvent(Motorcade motorcade) {
        this.motorcade = motorcade;
    }

    public Motorcade getMotorcade() {
        return motorcade;
    }
}
