package device.identifier.util;

import android.util.Log;

/**
 * Debug log of the device identifier SDK.
 */
public class Logger {
    private static final String TAG = "DeviceIds";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
