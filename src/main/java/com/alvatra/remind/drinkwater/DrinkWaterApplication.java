/*
 * Application subclass that stores itself in a static field when the process starts and then
 * starts the analytics and device-identifier SDKs. Other classes reach an application Context
 * through getInstance(), which returns null until onCreate has run.
 */
package com.alvatra.remind.drinkwater;

import androidx.multidex.MultiDexApplication;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import device.identifier.DeviceIds;
import device.startup.app.init.AppInitializer;

public class DrinkWaterApplication extends MultiDexApplication {

    private static DrinkWaterApplication instance;

    public static DrinkWaterApplication getInstance(){
        return instance;
    }

    private void initSdks(){
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        DeviceIds.init(this);
        AppInitializer.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static reference is set before initSdks, so any code run during SDK setup that calls
        // getInstance() already sees it set.
        instance = this;
        initSdks();
    }
}
