/*
 * Stores and reads app state in the default SharedPreferences, one key per value. User, Config and
 * the recently visited Area list are kept as JSON built with the shared GsonHolder instance. A
 * null object is saved as an empty string, and reading back gives null for that empty string or
 * for any parse failure. Token, last login account, times and version numbers are stored as plain
 * strings, longs and ints, with an empty string or 0 when missing. Every setter writes with
 * commit, which blocks until the write finishes, except setAgreementVersion, which uses apply.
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

/**
 * Manage the share preferences to store and get string
 */

public class PreferencesHelper {

    public static User getUser(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key gives an empty string, which Gson parses to null, so a user never saved or
        // cleared reads back as null.
        String userString = sp.getString("user", "");
        Type type = new TypeToken<User>() {
        }.getType();
        User user;
        try {
            // Malformed or mismatched JSON is swallowed here and yields null, the same result as a
            // missing user.
            user = GsonHolder.getGson().fromJson(userString, type);
        } catch (Exception e) {
            user = null;
        }
        return user;
    }

    public static void setUser(Context context, User user) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Null clears the user by storing an empty string instead of removing the key. getUser
        // then returns null.
        String userString = user != null ? GsonHolder.getGson().toJson(user) : "";
        editor.putString("user", userString);
        // commit writes on the calling thread before returning. Its boolean result is ignored.
        editor.commit();
    }

    public static Config getConfig(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // As with the user, a missing or empty value parses to null.
        String configString = sp.getString("config", "");
        Type type = new TypeToken<Config>() {
        }.getType();
        Config config;
        try {
            config = GsonHolder.getGson().fromJson(configString, type);
        } catch (Exception e) {
            config = null;
        }
        return config;
    }

    public static void setConfig(Context context, Config config) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // A null config is stored as an empty string, so getConfig returns null afterwards.
        String configString = config != null ? GsonHolder.getGson().toJson(config) : "";
        editor.putString("config", configString);
        editor.commit();
    }

    public static String getToken(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string, not null, when no token has been saved.
        return sp.getString("token", "");
    }

    public static void setToken(Context context, String token) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Passing a null token to putString removes the key, so getToken then returns an empty
        // string.
        editor.putString("token", token);
        editor.commit();
    }

    public static String getLastLoginAccount(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty string means no account has been saved.
        return sp.getString("last_login_account", "");
    }

    public static void setLastLoginAccount(Context context, String account) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("last_login_account", account);
        editor.commit();
    }

    /**
     * 读取近期访问的区域
     */
    public static List<Area> getAreaVisitedRecently(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key parses to null, so callers get null rather than an empty list when nothing
        // has been saved.
        String rows = sp.getString("area_visited_recently", "");
        // The anonymous TypeToken subclass keeps the generic type List<Area>, which Gson needs to
        // build Area elements instead of plain maps.
        Type type = new TypeToken<List<Area>>() {
        }.getType();
        List<Area> list;
        try {
            list = GsonHolder.getGson().fromJson(rows, type);
        } catch (Exception e) {
            list = null;
        }
        return list;
    }

    /**
     * 保存近期访问的区域
     */
    public static void setAreaVisitedRecently(Context context, List<Area> list) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // A null list is stored as an empty string and reads back as null. An empty list is stored
        // as [] and reads back as an empty list.
        String rows = list != null ? GsonHolder.getGson().toJson(list) : "";
        editor.putString("area_visited_recently", rows);
        editor.commit();
    }

    /**
     * 获取最后一次更新省市区数据的时间
     */
    public static long getLastAreaUpdatedTime(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no update time has ever been stored.
        return sp.getLong("last_area_updated_time", 0);
    }

    /**
     * 设置最后一次更新省市区数据的时间
     */
    public static void setLastAreaUpdatedTime(Context context, long timeMs) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("last_area_updated_time", timeMs);
        editor.commit();
    }

    public static int getAgreementVersion(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no agreement version has been saved.
        return sp.getInt("agreement_version", 0);
    }

    public static void setAgreementVersion(Context context, int version) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("agreement_version", version);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new version.
        editor.apply();
    }

    public static long getLastUpgradeDialogShowTime(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when the dialog time has never been recorded.
        return sp.getLong("last_upgrade_dialog_show_time", 0);
    }

    public static void setLastUpgradeDialogShowTime(Context context, long timeMs) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("last_upgrade_dialog_show_time", timeMs);
        editor.commit();
    }

    public static int getLastNewestVersion(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no newest version has been recorded.
        return sp.getInt("last_newest_version", 0);
    }

    public static void setLastNewestVersion(Context context, int version) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("last_newest_version", version);
        editor.commit();
    }
}
