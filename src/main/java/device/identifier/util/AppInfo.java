/*
 * Reads the application's version name and code from its package info, using the application that
 * DeviceIds holds; each getter looks the package info up again on every call.
 */
package device.identifier.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import device.identifier.DeviceIds;

/**
 * Version of the application, from its package info.
 */
public class AppInfo {

    private static PackageInfo getPackageInfo() {
        Application application = DeviceIds.getApplication();
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup yields null, which the getters turn into an empty name or a code of
            // 0.
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }
}
