/*
 * Adds a truck to the motorcade and uploads the photo of its certificate. addTruck sends a
 * prepared request, and the view is told once the server accepts it. uploadCertificate compresses
 * the chosen image with Luban and posts it as a multipart part to mImageServer. It hands the
 * image's md5 to the view, which can put that value into the add-truck request. The upload chain
 * is kept in mDisposable with the presenter's other subscriptions.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.cyrivel.muniu.logistics.bean.request.ReqAddTruck;
import com.cyrivel.muniu.logistics.bean.response.BaseImgResponse;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.contract.AddTruckContract;
import com.cyrivel.muniu.logistics.presenter.subscriber.SuccessSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.shaohui.advancedluban.Luban;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddTruckPresenter extends BasePresenter implements AddTruckContract.Presenter {

    private AddTruckContract.View mView;

    public AddTruckPresenter(MuniuApplication application, AddTruckContract.View view) {
        super(application, view);
        mView = view;
    }

    @Override
    public void addTruck(ReqAddTruck reqAddTruck) {
        Observable<BaseResponse<MotorcadeTruck>> observable =
                mServer.addMotorcadeTruck(generateRequest(reqAddTruck));
        doSubscribe(observable, new SuccessSubscriber<MotorcadeTruck>() {
            @Override
            public void onSuccess(MotorcadeTruck data, String msg) {
                mView.onTruckAdded(msg);
            }
        }, true);
    }

    @Override
    public void uploadCertificate(File srcFile) {
        // The loading indicator shown here is dismissed in both the result and the error handler
        // below.
        mView.showToast(R.string.uploading);
        mView.showLoading();
        // flatMap waits for compression to finish, then uploads the compressed file rather than
        // srcFile.
        Disposable compressDisposable = Luban.compress(mApplication, srcFile)
                .putGear(3)
                .asObservable()
                .flatMap(new Function<File, ObservableSource<BaseImgResponse>>() {
                    @Override
                    public ObservableSource<BaseImgResponse> apply
                            (@NonNull File compressFile) throws Exception {
                        // The part is sent under the form field name "picture" with the compressed
                        // file's own name.
                        RequestBody requestBody = RequestBody
                                .create(MediaType.parse("image/jpg"), compressFile);
                        MultipartBody.Part part = MultipartBody.Part
                                .createFormData("picture", compressFile.getName(), requestBody);
                        // The upload itself runs on the io scheduler, away from the caller's
                        // thread.
                        Observable<BaseImgResponse> observable = mImageServer.upload(part)
                                .subscribeOn(Schedulers.io());
                        return observable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.dismissLoading();
                    // A response that arrives but reports failure only shows a toast. A thrown
                    // error goes to onError instead.
                    if (response.isSuccess()) {
                        mView.onCertificateUploaded(response.getImageInfo().getMd5());
                    } else {
                        mView.showToast(R.string.upload_failed);
                    }
                }, e -> {
                    mView.dismissLoading();
                    mView.onError(e);
                });
        // Kept so that the presenter's disposal can cancel a pending compression or upload.
        mDisposable.add(compressDisposable);
    }

}
