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

    private ConfigManager dataService;
    private SessionManager settingsService;
    private LocationHelper locationManager;
    private Random random;
    private AreaDao dbHelper;

    public BaseRequest<Object> newEmptyRequest() {
        BaseRequest<Object> request = new BaseRequest<>();
        request.setId(random.nextInt());
        request.setUser_agent(dataService.getUserAgent());
        request.setToken(settingsService.getToken());
        request.setParams(new Object());
        return request;
    }

    public <T> BaseRequest<T> newRequest(T params) {
        BaseRequest<T> request = new BaseRequest<>();
        request.setId(random.nextInt());
        request.setUser_agent(dataService.getUserAgent());
        request.setToken(settingsService.getToken());
        request.setParams(params);
        return request;
    }

    public ConfigManager getDataService() {
        return dataService;
    }

    public LocationHelper getLocationManager() {
        return locationManager;
    }

    public SessionManager getSettingsService() {
        return settingsService;
    }

    public void initSdks(){
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        FileDownloader.setup(getApplicationContext());
        locationManager = new LocationHelper(getApplicationContext());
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
        dbHelper = new AreaDao(MuniuApplication.this);

        dataService = new ConfigManager(MuniuApplication.this, dbHelper);
        settingsService = new SessionManager(MuniuApplication.this);

        dataService.refreshConfig();
        dataService.fetchVersionInfo();
        dataService.refreshAreaData();
        settingsService.refreshUser();
        settingsService.loadMotorcade();
        settingsService.loadPersonalConfig();
    }
}
