package com.cyrivel.muniu.logistics.api;

import android.text.TextUtils;

import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.BankCard;
import com.cyrivel.muniu.logistics.bean.Motorcade;
import com.cyrivel.muniu.logistics.bean.PersonalConfig;
import com.cyrivel.muniu.logistics.bean.User;
import com.cyrivel.muniu.logistics.bean.response.RespUser;
import com.cyrivel.muniu.logistics.event.LogoutEvent;
import com.cyrivel.muniu.logistics.event.MotorcadeEvent;
import com.cyrivel.muniu.logistics.event.PersonalConfigEvent;
import com.cyrivel.muniu.logistics.event.UserEvent;
import com.cyrivel.muniu.logistics.util.PreferencesHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The signed-in user's session. The token and the user are kept in the preferences; the fleet
 * and the personal config live in memory and are loaded after login. Changes are posted as
 * UserEvent, MotorcadeEvent, PersonalConfigEvent and LogoutEvent on the main thread.
 */
public class SessionManager {

    private final MuniuApplication application;
    private String token;
    private User user;
    private Motorcade motorcade;
    private PersonalConfig personalConfig;

    public SessionManager(MuniuApplication application) {
        this.application = application;
        token = PreferencesHelper.getToken(application);
        user = PreferencesHelper.getUser(application);
    }

    public String getToken() {
        return token;
    }

    /**
     * Logged in once a user has been saved with its token; a token kept by saveToken alone (two-step
     * login still pending) does not count.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(token) && user != null;
    }

    /**
     * Keeps a token that is not a session yet: the two-step verification sends it back.
     */
    public void saveToken(String token) {
        this.token = token;
    }

    /**
     * Starts the session: keeps token and user, then loads the fleet and the personal config.
     */
    public void saveUser(RespUser resp) {
        if (!TextUtils.isEmpty(resp.getToken())) {
            token = resp.getToken();
        }
        PreferencesHelper.setToken(application, token);
        updateUser(resp.getUser());
        loadMotorcade();
        loadPersonalConfig();
    }

    private void updateUser(User user) {
        this.user = user;
        PreferencesHelper.setUser(application, user);
        EventBus.getDefault().post(new UserEvent(user));
    }

    /**
     * Never null: an empty user when nobody is logged in.
     */
    public User getCurrentUser() {
        return user == null ? new User() : user;
    }

    /**
     * Ends the session here and on the server. The server's answer is not waited for.
     */
    public void logout() {
        if (!TextUtils.isEmpty(token)) {
            RetrofitClient.getLogisticsService().logout(application.newEmptyRequest())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                    }, Timber::e);
        }
        token = "";
        user = null;
        motorcade = null;
        personalConfig = null;
        PreferencesHelper.setToken(application, token);
        PreferencesHelper.setUser(application, null);
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * A session the server no longer knows is ended here too.
     */
    public void refreshUser() {
        if (isLoggedIn()) {
            RetrofitClient.getLogisticsService().getUserInfo(application.newEmptyRequest())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.isSuccess()) {
                            updateUser(response.getData().getUser());
                        } else if (response.isLoginTimeOut()) {
                            logout();
                        }
                    }, Timber::e);
        }
    }

    public void loadMotorcade() {
        if (isLoggedIn()) {
            RetrofitClient.getLogisticsService().getMotorcadeInfo(application.newEmptyRequest())
                    .filter(response -> response.isSuccess() && response.getData() != null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> saveMotorcade(response.getData()), Timber::e);
        }
    }

    public void saveMotorcade(Motorcade motorcade) {
        this.motorcade = motorcade;
        EventBus.getDefault().post(new MotorcadeEvent(motorcade));
    }

    public boolean isMotorcadeLoaded() {
        return motorcade != null;
    }

    /**
     * Never null: an empty fleet until the first load.
     */
    public Motorcade getMotorcade() {
        return motorcade == null ? new Motorcade() : motorcade;
    }

    public void setBankCards(List<BankCard> bankCards) {
        if (motorcade != null) {
            motorcade.setBankCardList(bankCards);
        }
    }

    public void loadPersonalConfig() {
        if (isLoggedIn()) {
            RetrofitClient.getLogisticsService().getPersonalConfig(application.newEmptyRequest())
                    .filter(response -> response.isSuccess() && response.getData() != null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> setPersonalConfig(response.getData()), Timber::e);
        }
    }

    public void setPersonalConfig(PersonalConfig personalConfig) {
        this.personalConfig = personalConfig;
        EventBus.getDefault().post(new PersonalConfigEvent(personalConfig));
    }

    /**
     * Never null: an empty config until the first load.
     */
    public PersonalConfig getPercentConfig() {
        return personalConfig == null ? new PersonalConfig() : personalConfig;
    }
}
