package com.cyrivel.muniu.logistics.api;

import com.cyrivel.muniu.logistics.bean.response.BaseImgResponse;

import io.reactivex.Observable;

import j.z.j_2;
import j.z.m;
import j.z.o;

/**
 * "upload_json" is relative and resolves against ConfigManager.imageServer, as set in
 * RetrofitClient.
 */
public interface ImageUploadService {
    @j_2
    @m("upload_json")
    Observable<BaseImgResponse> upload(@o g.b0.c_2 part);
}
