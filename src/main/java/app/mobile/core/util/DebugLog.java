package app.mobile.core.util;

import android.util.Log;

/**
 * Debug-level logging under the caller's tag.
 */
public class DebugLog {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
