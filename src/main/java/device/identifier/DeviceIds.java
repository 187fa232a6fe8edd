/*
 * Holds static state for the identifier layer: the Application, an optional provider of extra
 * key/value pairs, and the OAID and AAID that DeviceIdListener fills in. init must receive an
 * Application; on its first call it builds the database, starts the identifier SDK with
 * DeviceIdListener and records the provider. If init has not run, getApplication finds the current
 * Application through ActivityThread by reflection and calls init with it. DeviceInfo uses
 * getApplication to reach the package name and system services.
 */
package device.identifier;

import android.app.Application;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.drasaria.sharptools.db.ExcitationDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class DeviceIds {

    interface ExtrasProvider {

        Map<String, String> getExtras();
    }
    public static String oaid="";
    public static String aaid="";

    private static Application _application;
    private static ExtrasProvider _extrasProvider;

    /**
     * Returns the cached Application if there is one. Otherwise it asks android.app.ActivityThread
     * reflectively and initialises with the result, and throws NullPointerException when that
     * gives null or any reflection step fails.
     */
    public static Application getApplication() {
        if (null != _application) {
            return _application;
        }
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getMethod("currentActivityThread");
            Object activityThread = currentActivityThread.invoke(null);
            Method getApplication = clazz.getMethod("getApplication");
            Object app = getApplication.invoke(activityThread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            init((Application) app);
            return _application;
        } catch (final NoSuchMethodException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        } catch (final InvocationTargetException e) {
            e.printStackTrace();
        } catch (final ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static String getExtra(String key) {
        // getExtras may be called up to three times for one lookup, so the provider should return
        // a stable map. No provider, a null map or a missing key all give an empty string.
        if (null == _extrasProvider || null == _extrasProvider.getExtras()) {
            return "";
        }
        if (!_extrasProvider.getExtras().containsKey(key)) {
            return "";
        }
        return _extrasProvider.getExtras().get(key);
    }

    public static void init(Application app) {
        init(app, null);
    }

    public static void init(Application app, ExtrasProvider extrasProvider) {
        // Only the first call stores the Application and starts the database and the SDK. Later
        // calls only replace the extras provider, and init(app) replaces it with null.
        if (_application == null) {
            _application = app;
            ExcitationDatabase.buildDatabase(_application);
            JLibrary.InitEntry(app);
            // _application is already set by this point, so getApplication returns it at once
            // instead of calling init again.
            MdidSdkHelper.InitSdk(DeviceIds.getApplication(), true, new DeviceIdListener());
        }
        _extrasProvider = extrasProvider;
    }
}
