package com.cyrivel.muniu.logistics.bean.response;

/**
 * What the image server knows an upload by: the md5 of its bytes.
 */
public class RespImage {
    private String md5;

    public String getMd5() {
        return md5;
    }
}
