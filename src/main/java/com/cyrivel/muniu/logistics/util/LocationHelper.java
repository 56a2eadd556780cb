package com.cyrivel.muniu.logistics.util;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.e_2;

/**
 * The helper of the get location
 */

public class LocationHelper {

    private LocationClient client = null;

    private LocationClientOption option;

    private Object lock = new Object();

    /**
     * Each instance creates and owns its own client, configured with the default option.
     */
    public LocationHelper(Context context) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(context);
                client.setLocOption(getDefaultOption());
            }
        }
    }

    /**
     * The option is built once per instance and the same object is returned afterwards.
     */
    public LocationClientOption getDefaultOption() {

        if (option == null) {
            option = new LocationClientOption();
            //设置定位模式为高精度
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.i("bd09ll");
            option.k(true);
            option.j(false);
        }

        return option;
    }

    /**
     * A null listener is ignored and gives false.
     */
    public boolean registerListener(e_2 listener) {
        boolean result = false;
        if (listener != null) {
            client.i0(listener);
            result = true;
        }
        return result;
    }

    /**
     * A null option changes nothing and returns false. Otherwise client.o0() runs first when
     * client.Y() holds, and only then is the new option set.
     */
    public boolean restart(LocationClientOption option) {
        boolean result = false;
        if (option != null) {
            final LocationClient client = this.client;
            if (client.Y()) {
                client.o0();
            }
            this.client.setLocOption(option);
            result = true;
        }
        return result;
    }

    /**
     * Start get location
     */
    public void start() {
        // The check and the call are made under the same lock that stop uses.
        synchronized (lock) {
            if (client != null && !client.Y()) {
                client.n0();
            }
        }
    }

    /**
     * Stop get location
     */
    public void stop() {
        synchronized (lock) {
            if (client != null && client.Y()) {
                client.o0();
            }
        }
    }

    /**
     * A null listener is ignored.
     */
    public void unregisterListener(e_2 listener) {
        if (listener != null) {
            client.r0(listener);
        }
    }
}
