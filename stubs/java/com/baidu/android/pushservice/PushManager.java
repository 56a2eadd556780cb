/*
 * Stand-in for the Baidu push SDK (not served by any registry): push service is a device and
 * server facility, so starting it does nothing here.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
    }
}
