/*
 * Lazily builds one shared Gson instance that leaves HTML characters unescaped and formats dates
 * as ISO-8601 with a zone offset, such as yyyy-MM-ddTHH:mm:ss+08:00.
 */
package com.cyrivel.muniu.logistics.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The singleton of the {@link Gson}
 */

public class GsonHolder {

    private static Gson gson;

    public static Gson getGson() {
        // The outer check skips the lock once the instance exists. The inner check stops a second
        // thread that also saw null from building a second instance.
        if (gson == null) {
            synchronized (GsonHolder.class) {
                if (gson == null) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.disableHtmlEscaping();
                    builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
                    gson = builder.create();
                }
            }
        }

        return gson;
    }
}
