/*
 * Static typed wrappers around one private SharedPreferences file named "sp_drink_water"; every
 * call opens it through the passed Context and every write commits with apply(). The getters
 * without a default fall back to false, 0, 0L or an empty string, while the overloads take the
 * caller's default.
 */
package com.alvatra.remind.drinkwater.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * Every key lives in this one file, so reading a key with a type other than the one it was
     * written with throws ClassCastException.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("sp_drink_water", Context.MODE_PRIVATE);
    }

    /**
     * Boxed parameters are unboxed for the editor, so passing null to putBoolean, putLong or
     * putFloat throws NullPointerException.
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        // apply() updates the in-memory copy at once and writes to disk asynchronously, so an
        // immediate read sees the new value.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static Boolean getBoolean(Context context, String key) {
        // A missing key reads as false, so an unset key can't be told apart from a stored false;
        // use the overload with a default when that matters.
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void putLong(Context context, String key, Long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static Long getLong(Context context, String key) {
        return getPreferences(context).getLong(key, 0L);
    }

    public static void putFloat(Context context, String key, Float value) {
        getPreferences(context).edit().putFloat(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * The Integer default is unboxed before the lookup, so a null default throws.
     */
    public static int getInt(Context context, String key, Integer defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static Float getFloat(Context context, String key, Float defaultValue) {
        return getPreferences(context).getFloat(key, defaultValue);
    }

}
