/*
 * Holds the logged-in session. The token and user are restored from SharedPreferences at
 * construction, while the fleet (Motorcade), the personal config and the Baidu push ID live only
 * in memory. setUser switches between logged in and logged out: it persists token and user, then
 * either posts LogoutEvent or starts background refreshes and posts LoginEvent. Each refresh
 * method calls MuniuServer on Schedulers.io() only while a token exists, and its update
 * counterpart stores the result, sets an updated flag and posts an EventBus event. Getters return
 * empty placeholder objects instead of null.
 */
package com.cyrivel.muniu.logistics.model;

import android.text.TextUtils;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.BaiduPushId;
import com.cyrivel.muniu.logistics.bean.BankCard;
import com.cyrivel.muniu.logistics.bean.Motorcade;
import com.cyrivel.muniu.logistics.bean.PersonalConfig;
import com.cyrivel.muniu.logistics.bean.User;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.bean.response.RespUser;
import com.cyrivel.muniu.logistics.event.LoginEvent;
import com.cyrivel.muniu.logistics.event.LogoutEvent;
import com.cyrivel.muniu.logistics.event.MotorcadeUpdatedEvent;
import com.cyrivel.muniu.logistics.event.PersonalConfigUpdatedEvent;
import com.cyrivel.muniu.logistics.event.UserInfoUpdatedEvent;
import com.cyrivel.muniu.logistics.util.SharedPreferencesUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UserConfig {

    private MuniuApplication mApplication;

    private String mToken;
    private User mUser;
    /**
     * Each updated flag starts false and turns true once data from the server, rather than data
     * restored from preferences or a placeholder, has been set in this process.
     */
    private boolean isUserUpdated;
    private Motorcade mMotorcade;
    private boolean isMotorcadeUpdated;
    private PersonalConfig mPersonalConfig;
    private boolean isPersonalConfigUpdated;

    private BaiduPushId mBaiduPushId;

    public UserConfig(MuniuApplication app) {
        mApplication = app;
        mToken = SharedPreferencesUtil.getToken(mApplication);
        mUser = SharedPreferencesUtil.getUser(mApplication);
        isUserUpdated = false;
        isMotorcadeUpdated = false;
        isPersonalConfigUpdated = false;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(mToken);
    }

    public void setUser(RespUser user) {
        if (user != null) {
            mToken = user.getToken();
            mUser = user.getUser();
        } else {
            mToken = "";
            mUser = null;
        }
        // Token and user are persisted before any event is posted, so listeners reading
        // SharedPreferences already see the new state.
        SharedPreferencesUtil.setToken(mApplication, mToken);
        SharedPreferencesUtil.setUser(mApplication, mUser);
        // The decision rests on the token, not on the argument: a non-null RespUser with an empty
        // token is also handled as a logout.
        if (TextUtils.isEmpty(mToken)) {
            EventBus.getDefault().post(new LogoutEvent());
        } else {
            isUserUpdated = true;
            // These refreshes run only now that mToken is set, because each refresh method returns
            // early without a token.
            refreshBaiduPushId();
            refreshMotorcadeInfo();
            refreshPersonalConfig();
            EventBus.getDefault().post(new LoginEvent(mUser));
        }
    }

    /**
     * The server logout is fire-and-forget: setUser(null) clears local state right away without
     * waiting for the response, and failures are only logged.
     */
    public void logout() {
        ServerFactory.getMuniuServer()
                .logout(mApplication.generateEmptyRequest())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResponse -> {

                }, throwable -> Timber.e(throwable));
        setUser(null);
        mMotorcade = null;
        isMotorcadeUpdated = false;
        mPersonalConfig = null;
        isPersonalConfigUpdated = false;
    }

    public String getToken() {
        return mToken;
    }

    public void refreshUserInfo() {
        if (!TextUtils.isEmpty(mToken)) {
            ServerFactory.getMuniuServer().getUserInfo(mApplication.generateEmptyRequest())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> {
                        if (baseResponse.isSuccess()) {
                            updateUserInfo(baseResponse.getData().getUser());
                        } else if (baseResponse.isLoginTimeOut()) {
                            setUser(null);
                        }
                    }, throwable -> Timber.e(throwable));
        }
    }

    public void refreshMotorcadeInfo() {
        if (!TextUtils.isEmpty(mToken)) {
            ServerFactory.getMuniuServer().getMotorcadeInfo(mApplication.generateEmptyRequest())
                    .filter(BaseResponse::isSuccess)
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> updateMotorcade(baseResponse.getData()), throwable -> Timber.e(throwable));
        }
    }

    public void refreshPersonalConfig() {
        if (!TextUtils.isEmpty(mToken)) {
            ServerFactory.getMuniuServer().getPersonalConfig(mApplication.generateEmptyRequest())
                    .filter(BaseResponse::isSuccess)
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> updatePersonalConfig(baseResponse.getData()), throwable -> Timber.e(throwable));
        }
    }

    public void updateUserInfo(User user) {
        mUser = user;
        SharedPreferencesUtil.setUser(mApplication, mUser);
        isUserUpdated = true;
        EventBus.getDefault().post(new UserInfoUpdatedEvent(user));
    }

    public void updateMotorcade(Motorcade motorcade) {
        mMotorcade = motorcade;
        isMotorcadeUpdated = true;
        EventBus.getDefault().post(new MotorcadeUpdatedEvent(motorcade));
    }

    public void updatePersonalConfig(PersonalConfig config) {
        mPersonalConfig = config;
        isPersonalConfigUpdated = true;
        EventBus.getDefault().post(new PersonalConfigUpdatedEvent(config));
    }

    /**
     * Patches the cached motorcade's bank cards in place without posting MotorcadeUpdatedEvent. If
     * nothing is cached, the list is ignored and a full fetch starts instead.
     */
    public void updateMotorcadeBankCard(List<BankCard> bankCards) {
        if (mMotorcade != null) {
            mMotorcade.setBankCardList(bankCards);
        } else {
            refreshMotorcadeInfo();
        }
    }

    public boolean isUserUpdated() {
        return isUserUpdated;
    }

    public User getUser() {
        // Never returns null: before login or after logout, callers get a new empty User, and
        // changes made to it are not stored.
        return mUser == null ? new User() : mUser;
    }

    public Motorcade getMotorcade() {
        // A missing motorcade starts a background fetch and returns a throwaway empty object; the
        // real data arrives later with MotorcadeUpdatedEvent.
        if (mMotorcade == null) {
            refreshMotorcadeInfo();
            return new Motorcade();
        }
        return mMotorcade;
    }

    public boolean isMotorcadeUpdated() {
        return isMotorcadeUpdated;
    }

    public boolean isPersonalConfigUpdated() {
        return isPersonalConfigUpdated;
    }

    public PersonalConfig getPersonalConfig() {
        // Uses the same lazy pattern as getMotorcade, with PersonalConfigUpdatedEvent signalling
        // when the real config arrives.
        if (mPersonalConfig == null) {
            refreshPersonalConfig();
            return new PersonalConfig();
        }
        return mPersonalConfig;
    }

    /**
     * The ID is kept so that setUser can upload it again after a later login; if there is no token
     * yet, refreshBaiduPushId does nothing now.
     */
    public void setBaiduPushId(BaiduPushId baiduPushId) {
        mBaiduPushId = baiduPushId;
        refreshBaiduPushId();
    }

    public void refreshBaiduPushId() {
        if (mBaiduPushId != null && !TextUtils.isEmpty(mToken)) {
            ServerFactory.getMuniuServer().setBaiduPushId(mApplication.generateRequest(mBaiduPushId))
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> {

                    }, throwable -> Timber.e(throwable));
        }
    }
}
