/*
 * Saves and reads the login user, token, last account, config, timestamps, newest version and
 * recently visited areas in the app's default SharedPreferences. User, Config and the area list
 * are stored as JSON strings through GsonHolder. Setters given a null object write an empty
 * string, and getters turn an empty or unreadable string back into null. Every write uses commit,
 * which blocks until the value is persisted.
 */
package com.cyrivel.muniu.logistics.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyrivel.muniu.logistics.bean.Area;
import com.cyrivel.muniu.logistics.bean.Config;
import com.cyrivel.muniu.logistics.bean.User;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SharedPreferencesUtil {
    /**
     * These strings are the storage keys. Renaming one leaves values saved under the old key
     * unreachable.
     */
    private static final String USER = "user";
    private static final String TOKEN = "token";
    private static final String LAST_LOGIN_ACCOUNT = "last_login_account";
    private static final String CONFIG = "config";
    private static final String LAST_AREA_UPDATED_TIME = "last_area_updated_time";
    private static final String LAST_UPGRADE_DIALOG_SHOW_TIME = "last_upgrade_dialog_show_time";
    private static final String LAST_NEWEST_VERSION = "last_newest_version";
    private static final String AREA_VISITED_RECENTLY = "area_visited_recently";

    public static void setUser(Context context, User user) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // A null user is stored as "" instead of removing the key. getUser then reads that back as
        // null.
        if (user != null) {
            editor.putString(USER, GsonHolder.getGson().toJson(user));
            editor.commit();
        } else {
            editor.putString(USER, "");
            editor.commit();
        }
    }

    public static User getUser(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The default "" covers a key that was never written.
        String userString = sp.getString(USER, "");
        // The anonymous TypeToken subclass captures the target type, so Gson knows which class to
        // build.
        Type type = new TypeToken<User>() {
        }.getType();
        User user = null;
        // Malformed JSON is caught and reported as null, the same as no stored user.
        try {
            user = GsonHolder.getGson().fromJson(userString, type);
        } catch (Exception e) {
            user = null;
        }
        return user;
    }

    public static void setToken(Context context, String token) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Passing a null token removes the key, and getToken then returns "".
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public static String getToken(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // An absent token gives "", never null.
        String token = sp.getString(TOKEN, "");
        return token;
    }

    public static void setLastLoginAccount(Context context, String lastLoginAccount) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(LAST_LOGIN_ACCOUNT, lastLoginAccount);
        editor.commit();
    }

    public static String getLastLoginAccount(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String lastLoginAccount = sp.getString(LAST_LOGIN_ACCOUNT, "");
        return lastLoginAccount;
    }

    public static void setConfig(Context context, Config config) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Uses the same null-to-empty-string scheme as setUser, so getConfig returns null
        // afterwards.
        if (config != null) {
            editor.putString(CONFIG, GsonHolder.getGson().toJson(config));
            editor.commit();
        } else {
            editor.putString(CONFIG, "");
            editor.commit();
        }
    }

    public static Config getConfig(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String configString = sp.getString(CONFIG, "");
        Type type = new TypeToken<Config>() {
        }.getType();
        Config config = null;
        try {
            // Malformed or empty JSON yields null, so callers must handle the case where no config
            // was ever saved.
            config = GsonHolder.getGson().fromJson(configString, type);
        } catch (Exception e) {
            config = null;
        }
        return config;
    }
    
    public static void setLastAreaUpdatedTime(Context context, long lastAreaUpdatedTime) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // The caller chooses the unit of the value, because this method stores the long as given.
        editor.putLong(LAST_AREA_UPDATED_TIME, lastAreaUpdatedTime);
        editor.commit();
    }

    public static long getLastAreaUpdatedTime(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when the key was never written, so a fresh install reads as never updated.
        long lastAreaUpdatedTime = sp.getLong(LAST_AREA_UPDATED_TIME, 0l);
        return lastAreaUpdatedTime;
    }
    
    public static void setLastUpgradeDialogShowTime(Context context, long time) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(LAST_UPGRADE_DIALOG_SHOW_TIME, time);
        editor.commit();
    }
    
    public static long getLastUpgradeDialogShowTime(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A value that was never saved reads as 0.
        long time = sp.getLong(LAST_UPGRADE_DIALOG_SHOW_TIME, 0l);
        return time;
    }
    
    public static void setLastNewestVersion(Context context, int lastNewestVersion) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(LAST_NEWEST_VERSION, lastNewestVersion);
        editor.commit();
    }
    
    public static int getLastNewestVersion(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 before any version has been saved.
        int lastNewestVersion = sp.getInt(LAST_NEWEST_VERSION, 0);
        return lastNewestVersion;
    }

    public static void setAreaVisitedRecently(Context context, List<Area> areaVisitedRecently) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        if (areaVisitedRecently != null) {
            // The whole list is serialized as one JSON array and replaces any earlier list.
            editor.putString(AREA_VISITED_RECENTLY, GsonHolder.getGson().toJson(areaVisitedRecently));
            editor.commit();
        } else {
            editor.putString(AREA_VISITED_RECENTLY, "");
            editor.commit();
        }
    }

    public static List<Area> getAreaVisitedRecently(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String areaVisitedRecentlyString = sp.getString(AREA_VISITED_RECENTLY, "");
        // The generic TypeToken makes Gson build Area elements instead of generic maps.
        Type type = new TypeToken<List<Area>>() {
        }.getType();
        List<Area> areaVisitedRecently = null;
        try {
            // Empty or invalid stored text gives null rather than an empty list, so callers must
            // handle both.
            areaVisitedRecently = GsonHolder.getGson().fromJson(areaVisitedRecentlyString, type);
        } catch (Exception e) {
            areaVisitedRecently = null;
        }
        return areaVisitedRecently;
    }
}
