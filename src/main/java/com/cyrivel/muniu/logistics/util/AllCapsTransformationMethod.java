package com.cyrivel.muniu.logistics.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the text of an input in capital letters (plate numbers) while the text itself is kept as
 * typed; one character replaces one, so the cursor stays in step.
 */
public class AllCapsTransformationMethod extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
