/*
 * Builds the app-wide services when the process starts and stamps outgoing API requests with a
 * random id, the configured user agent and the session token. onCreate sets up the HTTP client,
 * then creates the area DAO and the config and session managers and fires their refresh and load
 * calls. The request builders and getters read those fields, so they are usable only after
 * onCreate has run.
 */
package com.cyrivel.muniu.logistics;

import android.app.Application;

import com.cyrivel.muniu.logistics.api.ConfigManager;
import com.cyrivel.muniu.logistics.api.HttpClientProvider;
import com.cyrivel.muniu.logistics.api.SessionManager;
import com.cyrivel.muniu.logistics.bean.request.BaseRequest;
import com.cyrivel.muniu.logistics.db.AreaDao;
import com.cyrivel.muniu.logistics.util.LocationHelper;
import com.cyrivel.muniu.logistics.util.PreferencesHelper;
import com.umeng.analytics.MobclickAgent;

import com.liulishuo.filedownloader.FileDownloader;

import java.util.Random;

public class MuniuApplication extends Application {

    private ConfigManager configManager;
    private SessionManager sessionManager;
    private LocationHelper locationHelper;
    private Random random;
    private AreaDao areaDao;

    /**
     * Fills the same fields as newRequest, but with a new empty Object as params, so the payload
     * is never null.
     */
    public BaseRequest<Object> newEmptyRequest() {
        BaseRequest<Object> request = new BaseRequest<>();
        request.setId(random.nextInt());
        request.setUser_agent(configManager.getUserAgent());
        request.setToken(sessionManager.getToken());
        request.setParams(new Object());
        return request;
    }

    public <T> BaseRequest<T> newRequest(T params) {
        BaseRequest<T> request = new BaseRequest<>();
        // The id is any int from Random, negative values included, drawn independently for each
        // request.
        request.setId(random.nextInt());
        request.setUser_agent(configManager.getUserAgent());
        request.setToken(sessionManager.getToken());
        request.setParams(params);
        return request;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public LocationHelper getLocationHelper() {
        return locationHelper;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * This is also the only place locationHelper is created, so getLocationHelper returns null
     * until this method has run.
     */
    public void initSdks(){
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        FileDownloader.setup(getApplicationContext());
        locationHelper = new LocationHelper(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HttpClientProvider.initClient(this);
        // Third-party SDKs are only started once the agreement has been accepted
        if (PreferencesHelper.getAgreementVersion(getApplicationContext())==1){
            initSdks();
        }

        random = new Random();
        // The DAO is created before ConfigManager because its constructor takes it.
        areaDao = new AreaDao(MuniuApplication.this);

        configManager = new ConfigManager(MuniuApplication.this, areaDao);
        sessionManager = new SessionManager(MuniuApplication.this);

        configManager.refreshConfig();
        configManager.fetchVersionInfo();
        configManager.refreshAreaData();
        sessionManager.refreshUser();
        sessionManager.loadMotorcade();
        sessionManager.loadPersonalConfig();
    }
}
