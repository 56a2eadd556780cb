/*
 * Event carrying a single long value fixed at construction.
 */
package com.cyrivel.muniu.logistics.event;

public class IdEvent {
    private long value;

    public IdEvent(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
