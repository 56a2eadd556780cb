/*
 * Drives the password reset flow for a VerifyView: sendCode requests a verification code,
 * preCheckCode validates it, and resetPassword submits the new password. The server decides
 * whether an unchecked code is accepted. Each step shows the loading dialog and forwards only the
 * server message on success. Failures are left to handleFailure and onError.
 */
package com.cyrivel.muniu.logistics.presenter;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.request.ReqResetPassword;
import com.cyrivel.muniu.logistics.bean.request.ReqSendCode;
import com.cyrivel.muniu.logistics.contract.ResultView;
import com.cyrivel.muniu.logistics.contract.VerifyView;
import com.cyrivel.muniu.logistics.callback.ResultCallback;

/**
 * 契约接口实现类：重置登录密码
 */
public class ResetPasswordPresenter extends BasePresenter implements ResultView {
    private VerifyView view;

    public ResetPasswordPresenter(MuniuApplication application, VerifyView view) {
        super(application, view);
        this.view = view;
    }

    @Override
    public void resetPassword(String account, String code, String password) {
        ReqResetPassword request = new ReqResetPassword();
        request.setAccount(account);
        request.setCode(code);
        request.setPassword(password);
        // Passing true shows the loading dialog until the reset answers. On failure, handleFailure
        // reports the server message and onPasswordReset is not called.
        request(logisticsService.resetPassword(wrapRequest(request)), new ResultCallback<Object>() {
            @Override
            public void onResult(Object data, String msg) {
                view.onPasswordReset(msg);
            }
        }, true);
    }

    @Override
    public void sendCode(String account) {
        ReqSendCode sendCodeRequest = new ReqSendCode();
        sendCodeRequest.setPhone(account);
        // Marks the code as one for changing the password, which separates it from codes sent for
        // other purposes.
        sendCodeRequest.setTypeModifyPassword();
        // On success the view receives the server message, usually to start its resend countdown.
        request(logisticsService.sendCode(wrapRequest(sendCodeRequest)), new ResultCallback<Object>() {
            @Override
            public void onResult(Object data, String msg) {
                view.onCodeSent(msg);
            }
        }, true);

    }

    @Override
    public void preCheckCode(String account, String code) {
        // The reset request type is reused with the password left unset, so only the account and
        // code are checked.
        ReqResetPassword request = new ReqResetPassword();
        request.setAccount(account);
        request.setCode(code);
        request(logisticsService.preCheckCode(wrapRequest(request)), new ResultCallback<Object>() {
            @Override
            public void onResult(Object data, String msg) {
                view.onCodeChecked(msg);
            }
        }, true);
    }
}
