/*
 * Keeps the SDK's values in one private shared-preferences file behind a lazily created singleton.
 * Each read and write fetches that file again from the application that DeviceIds holds, so every
 * call relies on DeviceIds already having one.
 */
package device.identifier.util;

import android.content.Context;
import android.content.SharedPreferences;

import device.identifier.DeviceIds;

/**
 * Key-value store of the device identifier SDK, in the application's shared preferences.
 */
public class PrefsStore {
    private static final String NAME = "device_identifier";

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile PrefsStore instance;

    private PrefsStore() {
    }

    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return DeviceIds.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so a getString straight after already sees the value.
        prefs().edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
