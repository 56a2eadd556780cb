/*
 * Wraps one Baidu LocationClient per instance, set up in the constructor with a cached option that
 * asks for high-accuracy mode, bd09ll coordinates and an address. Callers register a
 * BDAbstractLocationListener, then call start and stop, and restart swaps in another option. start
 * and stop check the client's started state, so repeated calls do nothing extra. They and the
 * constructor hold the instance lock, while the listener methods and restart do not.
 */
package com.cyrivel.muniu.logistics.util;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.BDAbstractLocationListener;

/**
 * The helper of the get location
 */

public class LocationHelper {

    private LocationClient client = null;

    private LocationClientOption option;

    /**
     * The lock belongs to each instance, so it only orders calls on the same helper.
     */
    private Object lock = new Object();

    public LocationHelper(Context context) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(context);
                client.setLocOption(getDefaultOption());
            }
        }
    }

    public LocationClientOption getDefaultOption() {

        // The option is built on the first call only, and the same object is returned after that.
        // Any change a caller makes to it is seen by later callers.
        if (option == null) {
            option = new LocationClientOption();
            //设置定位模式为高精度
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIgnoreKillProcess(false);
        }

        return option;
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        boolean result = false;
        // A null listener registers nothing and returns false.
        if (listener != null) {
            client.registerLocationListener(listener);
            result = true;
        }
        return result;
    }

    /**
     * A null option changes nothing and returns false. Otherwise client.stop() runs first when
     * the client is started, and only then is the new option set.
     */
    public boolean restart(LocationClientOption option) {
        boolean result = false;
        if (option != null) {
            final LocationClient client = this.client;
            if (client.isStarted()) {
                client.stop();
            }
            // A client that was running is left stopped. start must be called to resume with the
            // new option.
            this.client.setLocOption(option);
            result = true;
        }
        return result;
    }

    /**
     * Start get location
     */
    public void start() {
        synchronized (lock) {
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    /**
     * Stop get location
     */
    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        // A null listener is ignored.
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }
}
