/*
 * Stores single settings in one private preferences file, reached through
 * CommonApplicationLike.context, which must be set before any call. getParam picks the typed
 * getter from the class of the default, setParam the typed putter from the class of the value.
 * Writes use apply, so they land in memory at once and reach disk in the background.
 */
package com.dortania.core.cores.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortania.newcore.patchmanager.base.CommonApplicationLike;

/**
 * Key-value settings in the app's shared preferences; the default's type picks the stored type.
 */
public class CorePersistenceUtil {
    private static final String FILE_NAME = "core_persistence";

    private static SharedPreferences prefs() {
        return CommonApplicationLike.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = prefs();
        if (defaultObject instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultObject);
        if (defaultObject instanceof Integer) return sp.getInt(key, (Integer) defaultObject);
        if (defaultObject instanceof Long) return sp.getLong(key, (Long) defaultObject);
        if (defaultObject instanceof Float) return sp.getFloat(key, (Float) defaultObject);
        // Any other default falls through here: null works, a Double default throws
        // ClassCastException, and so does reading a key stored with another type.
        return sp.getString(key, (String) defaultObject);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // The last branch saves any other type, such as Double, as its toString text, which can be
        // read back only with a String default.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    public static void removeParam(String key) {
        prefs().edit().remove(key).apply();
    }

    public static Object getObject(String key) {
        return prefs().getAll().get(key);
    }
}
