/*
 * Empty marker event whose type alone carries the signal.
 */
package com.cyrivel.muniu.logistics.event;

public class OrderEvent {
}
