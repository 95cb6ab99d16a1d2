/*
 * Reads and writes single values in the application's default SharedPreferences, and stores
 * objects and lists there as Gson JSON keyed by the fully qualified class name. Each write uses
 * commit(), so it blocks until the value is stored. Reads of a missing key give zero, an empty
 * string or false. saveObject pairs with getObject for the same class, and saveListObject pairs
 * with getListObject using the class of the list's first element.
 */
package com.cydabex.luping.mode_common.util;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cydabex.luping.mode_common.LuShangApplication;

import java.util.ArrayList;
import java.util.List;

public class PreferencesUtil {
    /**
     * 获取int类型数据
     */
    public static int getIntPreference(String key) {
        return PreferenceManager.getDefaultSharedPreferences(LuShangApplication.getContext()).getInt(key, 0);
    }

    /**
     * 保存int 类型数据
     */
    public static void saveIntPreference(String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(LuShangApplication.getContext()).edit().putInt(key, value).commit();
    }

    /**
     * 获取string 类型数据
     */
    public static String getStringPreference(String key) {
        return PreferenceManager.getDefaultSharedPreferences(LuShangApplication.getContext()).getString(key, "");
    }

    /**
     * 保存string 类型数据
     */
    public static void saveStringPreference(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(LuShangApplication.getContext()).edit().putString(key, value).commit();
    }

    /**
     * 保存boolean 类型数据
     */
    public static void saveBooleanPreference(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(LuShangApplication.getContext()).edit().putBoolean(key, value).commit();
    }

    public static Boolean getBooleanPreference(String key) {
        return PreferenceManager.getDefaultSharedPreferences(LuShangApplication.getContext()).getBoolean(key, false);
    }

    public static void saveLongPreference(String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(LuShangApplication.getContext()).edit().putLong(key, value).commit();
    }

    public static long getLongPreference(String key) {
        return PreferenceManager.getDefaultSharedPreferences(LuShangApplication.getContext()).getLong(key, 0);
    }

    public static <T> T getObject(Class<T> clazz) {
        T result = null;

        String json = getStringPreference(getKey(clazz));
        // Null comes back both when nothing is stored or ClearObject emptied the entry, and when
        // the stored JSON fails to parse into clazz.
        if (TextUtils.isEmpty(json))
            return null;

        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, clazz);

        } catch (Exception e) {
            result = null;
        }

        return result;
    }


    public static <T> ArrayList<T> getListObject(Class<T> clazz) {
        ArrayList<T> result = null;

        String json = getStringPreference(getKey(clazz));
        if (TextUtils.isEmpty(json))
            return null;

        try {
            // Any exception from JSONUtils.fromJsonList becomes a null result, the same as an
            // empty entry.
            result = JSONUtils.fromJsonList(json, clazz);

        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    public static void saveObject(Object object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        // The key is the runtime class, so a subclass instance is stored under the subclass name
        // and must be read back with that class.
        saveStringPreference(getKey(object.getClass()), json);

    }

    public static void saveListObject(List List) {
        // An empty list has no element to name the key, so nothing is written and any list stored
        // earlier stays.
        if (List.size() == 0) return;
        Gson gson = new Gson();
        String json = gson.toJson(List);
        // A list holding several classes is still stored under the first element's class name
        // only.
        saveStringPreference(getKey(List.get(0).getClass()), json);

    }

    /**
     * A single object and a list of the same class share this one key, so saving either replaces
     * the other.
     */
    private static String getKey(Class<?> clazz) {
        return clazz.getName();
    }

    public static void ClearObject(Class cls) {
        // Writes an empty string instead of removing the key; getObject and getListObject treat
        // that as nothing stored and return null.
        saveStringPreference(getKey(cls), "");
    }
}
