/*
 * Builds one process-wide snapshot of device and package identifiers: Android ID, a Wi-Fi MAC
 * address, the IMEI where allowed, and the package name and version. The constructor reads all of
 * these once through DeviceIds.getApplication, so that call must succeed before getInstance is
 * first used. toString writes these fields, plus the OAID and AAID as they stand at the time of
 * the call, into a JSON-like string. getDigest hashes that string once and caches the result.
 */
package device.info;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import device.identifier.DeviceIds;
import device.identifier.util.AppInfo;
import device.identifier.util.Digest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {

    private String packageName;
    private String versionName;
    private int versionCode;
    private String digest;

    private String androidId;
    private String macAddress;
    private String imei;

    /**
     * The field is volatile so that the double-checked lock in getInstance hands other threads a
     * fully constructed object.
     */
    private static volatile DeviceInfo instance;

    private DeviceInfo() {
        initDeviceIds();
        initPackageInfo();
    }

    public static DeviceInfo getInstance() {
        // The first check avoids taking the lock once the instance exists. The second check,
        // inside the lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * This path is used below Android 6. A null context or a missing Wi-Fi service gives the
     * default string, but an exception or null connection info gives null. A non-empty address is
     * upper-cased.
     */
    private String getWifiMac(Context context) {
        if (context == null) {
            return "02:00:00:00:00:00";
        }
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (null == wifiMgr) {
            return "02:00:00:00:00:00";
        }
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiMgr.getConnectionInfo();
        } catch (Exception e) {

        }
        if (null == wifiInfo) {
            return null;
        }
        String mac = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    private String readMacFromFile() {
        String mac = "02:00:00:00:00:00";
        // Reads the first line of the wlan0 address file. An IOException keeps the default string,
        // and an empty file makes readLine return null.
        try (BufferedReader input = new BufferedReader(new FileReader(new File(
                "/sys/class/net/wlan0/address")))) {
            mac = input.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mac;
    }

    private String readMacFromInterface() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only an interface named wlan0, in any case, is used. If there is none, the loop
                // ends and the default string is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    // A wlan0 interface with no hardware address returns an empty string, not the
                    // default.
                    return "";
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits and a colon: bytes 0x0A and 0x1B
                    // give "0A:1B:", and the trailing colon is then removed.
                    mac.append(String.format("%02X:", b));
                }

                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }


    private void initPackageInfo() {
        packageName = DeviceIds.getApplication().getPackageName();
        versionName = AppInfo.getVersionName();
        versionCode = AppInfo.getVersionCode();
    }

    private void initDeviceIds() {
        // These identifiers are read once, at construction, and the instance never refreshes them.
        androidId = Settings.Secure.getString(DeviceIds.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        macAddress = getMacAddress(DeviceIds.getApplication());
        final TelephonyManager tm = (TelephonyManager) DeviceIds.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // IMEI is read only below Android 10, where the platform lets apps read it, and only when
        // the READ_PHONE_STATE check returns PERMISSION_GRANTED; otherwise it stays an empty string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(DeviceIds.getApplication(), Manifest.permission.READ_PHONE_STATE) == PERMISSION_GRANTED) {
            // Android 8 and 9 use getImei; earlier versions use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei();
            } else {
                imei = tm.getDeviceId();
            }
        } else {
            imei = "";
        }
    }

    /**
     * Chooses the MAC source by API level: the Wi-Fi manager below 6.0, the sysfs file on 6.x, and
     * the network interface list from 7.0 up.
     */
    public String getMacAddress(Context context) {
        String result = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result = getWifiMac(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            result = readMacFromFile();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = readMacFromInterface();
        } else {
            result = "02:00:00:00:00:00";
        }

        return result;
    }

    public String getDigest() {
        // The digest is computed from toString on the first call and then reused, so later changes
        // to the OAID or AAID do not change it.
        if (TextUtils.isEmpty(digest)) {
            this.digest = Digest.hash(this.toString());
        }
        return digest;
    }

    @Override
    public String toString() {
        // Builds a JSON-like object by hand. A null field appears as the text null inside quotes,
        // and version_code is the only unquoted value.
        StringBuilder sbBuilder = new StringBuilder();
        sbBuilder.append("{");
        sbBuilder.append("\"imei\":\"").append(imei).append("\"");
        sbBuilder.append(",\"androidId\":\"").append(androidId).append("\"");
        sbBuilder.append(",\"mac\":\"").append(macAddress).append("\"");
        sbBuilder.append(",\"oaId\":\"").append(DeviceIds.oaid).append("\"");
        sbBuilder.append(",\"aaId\":\"").append(DeviceIds.aaid).append("\"");
        sbBuilder.append(",\"pkg\":\"").append(packageName).append("\"");
        sbBuilder.append(",\"version_name\":\"").append(versionName).append("\"");
        sbBuilder.append(",\"version_code\":").append(versionCode);
        sbBuilder.append("}");
        return sbBuilder.toString();
    }
}
