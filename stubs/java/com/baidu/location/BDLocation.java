/*
 * Stand-in for the Baidu location SDK's result (see LocationClient): a network location with a
 * city, or a server error when there is none.
 */
package com.baidu.location;

public class BDLocation {
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    public int getLocType() {
        return city == null ? TypeServerError : TypeNetWorkLocation;
    }

    public String getCity() {
        return city;
    }
}
