/*
 * Declares one Retrofit multipart POST to upload_json, resolved against the base URL
 * RetrofitClient builds it with; the BaseImgResponse arrives through an RxJava Observable.
 */
package com.cyrivel.muniu.logistics.api;

import com.cyrivel.muniu.logistics.bean.response.BaseImgResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageUploadService {
    @Multipart
    @POST("upload_json")
    Observable<BaseImgResponse> upload(@Part MultipartBody.Part part);
}
