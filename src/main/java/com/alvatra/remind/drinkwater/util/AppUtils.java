/*
 * Small app-level helpers: checking whether a service class is among the running services, reading
 * the installed version name, and opening the email and store-listing screens through implicit
 * intents. Every method is static and keeps no state; the launching ones need a Context that can
 * start activities.
 */
package com.alvatra.remind.drinkwater.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.alvatra.remind.drinkwater.R;

import java.util.List;

public class AppUtils {

    /**
     * Compares each running service's class name with serviceClass's name and stops at the first
     * match; null or empty-named input returns false without querying the system.
     */
    public static Boolean isServiceRunning(Context context, Class serviceClass) {
        Boolean result = false;
        if (serviceClass == null || "".equals(serviceClass.getName())) {
            return result;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for as many entries as the system will report, rather than a
        // short capped list.
        List<ActivityManager.RunningServiceInfo> serviceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < serviceInfos.size(); i++) {
            if (serviceInfos.get(i).service.getClassName().equals(serviceClass.getName())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Falls back to "1.0.0" when the package lookup throws; the exception is only printed.
     */
    public static String getVersionName(Application application) {
        String versionName = "1.0.0";
        PackageInfo packageInfo = null;
        try {
            packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            // The value comes straight from PackageInfo, so it is whatever the manifest declares.
            versionName = packageInfo.versionName;
        }
        return versionName;
    }

    /**
     * ACTION_SENDTO with a mailto URI restricts matches to email apps; only the subject is filled,
     * from a string resource, and the body is left empty.
     */
    public static void sendFeedbackEmail(Context context) {
        String[] emailReceiver = {"support@feedback.example"};

        Uri uri = Uri.parse("mailto:" + emailReceiver[0]);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.feedback_content));

        // The chooser makes the user pick an app each time, with its title taken from a string
        // resource.
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.feedback_email_chooser)));
    }

    public static void openAppInMarket(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // open the page in the Google Play app
            intent.setPackage("com.android.vending");
            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context; if no app
            // handles the intent, startActivity throws and the catch only prints the trace, so
            // nothing opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
