package device.startup.app.init;

import android.app.Application;

import device.identifier.DeviceIds;
import device.info.DeviceInfo;

/**
 * Starts the rewards SDK with the application: the device ids, then the device details that
 * every rewards request carries, gathered once here.
 */
public class AppInitializer {

    public static void init(Application application) {
        DeviceIds.init(application);
        DeviceInfo.getInstance();
    }
}
