/*
 * Holds one custom permission name as a string constant inside a nested permission class.
 */
package com.cyrivel.muniu.logistics;

public final class Manifest {
    public static final class permission {
        public static final String logistics = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.come56.muniu.logistics";
    }
}
