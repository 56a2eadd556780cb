/*
 * Parcelable base for entries passed in a dialog's Bundle; subclasses supply toItemString.
 */
package com.cyrivel.muniu.logistics.dialog2;

import android.os.Parcelable;

public abstract class ChoiceItem implements Parcelable {
    public abstract String toItemString();
}
