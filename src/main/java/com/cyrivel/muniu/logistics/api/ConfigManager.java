package com.cyrivel.muniu.logistics.api;

import android.os.Build;
import android.text.TextUtils;

import com.cyrivel.muniu.logistics.BuildConfig;
import com.cyrivel.muniu.logistics.MuniuApplication;
import com.cyrivel.muniu.logistics.bean.Area;
import com.cyrivel.muniu.logistics.bean.Config;
import com.cyrivel.muniu.logistics.bean.VersionInfo;
import com.cyrivel.muniu.logistics.bean.request.ReqVersionInfo;
import com.cyrivel.muniu.logistics.db.AreaDao;
import com.cyrivel.muniu.logistics.event.ConfigEvent;
import com.cyrivel.muniu.logistics.event.VersionEvent;
import com.cyrivel.muniu.logistics.util.PreferencesHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The app-wide configuration: the server config (kept in the preferences), the newest version
 * and the city table. Loads post ConfigEvent and VersionEvent on the main thread.
 */
public class ConfigManager {
    /**
     * Base URL of the image server, from the config's host; RetrofitClient builds the upload
     * service on it.
     */
    public static String imageServer;

    private final MuniuApplication application;
    private final AreaDao areaDao;
    private Config config;
    private VersionInfo versionInfo;

    public ConfigManager(MuniuApplication application, AreaDao areaDao) {
        this.application = application;
        this.areaDao = areaDao;
        config = PreferencesHelper.getConfig(application);
        if (config != null) {
            imageServer = config.getHost().getImageServer();
        }
    }

    /**
     * A path of the image server becomes a full URL; a full URL is kept as it is.
     */
    public static String toAbsoluteUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return (imageServer == null ? "" : imageServer) + (path.startsWith("/") ? path.substring(1) : path);
    }

    public String getUserAgent() {
        return "MuniuLogistics/" + BuildConfig.VERSION_NAME + " (Android " + Build.VERSION.RELEASE + ")";
    }

    /**
     * Never null: an empty config until the first load.
     */
    public Config getConfig() {
        return config == null ? new Config() : config;
    }

    /**
     * Keeps the config, points the image service at its host and tells the screens.
     */
    public void setConfig(Config config) {
        this.config = config;
        PreferencesHelper.setConfig(application, config);
        imageServer = config.getHost().getImageServer();
        RetrofitClient.reinitImageService();
        EventBus.getDefault().post(new ConfigEvent(config));
    }

    public void refreshConfig() {
        RetrofitClient.getLogisticsService().getAppConfig(application.newEmptyRequest())
                .filter(response -> response.isSuccess() && response.getData() != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> setConfig(response.getData()), Timber::e);
    }

    public void fetchVersionInfo() {
        ReqVersionInfo request = new ReqVersionInfo();
        request.setVersionCode(getVersionCode());
        RetrofitClient.getLogisticsService().queryVersionInfo(application.newRequest(request))
                .filter(response -> response.isSuccess() && response.getData() != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    versionInfo = response.getData().getVersionInfo();
                    EventBus.getDefault().post(new VersionEvent(versionInfo));
                }, Timber::e);
    }

    /**
     * Reloads the city table when the config's area time is newer than the last load.
     */
    public void refreshAreaData() {
        if (PreferencesHelper.getLastAreaUpdatedTime(application) >= getConfig().getAreaUpdateTime().getTime()) {
            return;
        }
        RetrofitClient.getLogisticsService().getAreaData(application.newEmptyRequest())
                .filter(response -> response.isSuccess() && response.getData() != null)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    List<Area> areas = new ArrayList<>();
                    for (List<String> row : response.getData().getList()) {
                        // A row is [name, code, parentCode, nameSpell].
                        Area area = new Area();
                        area.setName(row.get(0));
                        area.setCode(row.get(1));
                        area.setParentCode(row.get(2));
                        area.setNameSpell(row.get(3));
                        areas.add(area);
                    }
                    areaDao.clearCities();
                    areaDao.insertCities(areas);
                    PreferencesHelper.setLastAreaUpdatedTime(application, System.currentTimeMillis());
                }, Timber::e);
    }

    public Observable<List<Area>> getAreas(String parentCode) {
        return Observable.fromCallable(() -> areaDao.getCitiesByParentCode(parentCode));
    }

    /**
     * The newest version from the last check, or null before it arrives.
     */
    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    /**
     * A needed upgrade is prompted once a day, or again at once when a newer version appears or
     * the upgrade is forced.
     */
    public boolean shouldPromptUpgrade() {
        if (versionInfo == null || !versionInfo.isNeedUpgrade()) {
            return false;
        }
        return versionInfo.isForceUpdate()
                || versionInfo.getVersionCode() > PreferencesHelper.getLastNewestVersion(application)
                || System.currentTimeMillis() - PreferencesHelper.getLastUpgradeDialogShowTime(application) > TimeUnit.DAYS.toMillis(1);
    }

    public void markVersionPrompted(int versionCode) {
        PreferencesHelper.setLastNewestVersion(application, versionCode);
        PreferencesHelper.setLastUpgradeDialogShowTime(application, System.currentTimeMillis());
    }

    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }
}
