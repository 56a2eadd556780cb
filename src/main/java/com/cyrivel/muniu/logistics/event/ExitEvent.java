/*
 * Empty marker class; its type alone is the message, with no data.
 */
package com.cyrivel.muniu.logistics.event;

public class ExitEvent {
}
