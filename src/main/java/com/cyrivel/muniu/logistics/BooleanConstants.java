/*
 * Exposes one shared boxed true value, the Boolean.TRUE instance itself.
 */
package com.cyrivel.muniu.logistics;

public final class BooleanConstants {

    public static final Boolean TRUE_VALUE = Boolean.TRUE;
}
