package com.alvatra.remind.drinkwater;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Shared test plumbing: fresh singletons per test, and waiting for the app's worker threads. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Robolectric gives each test a new Application and data folder but keeps static fields, so
     * the app's singletons would still hold the previous test's database and context.
     */
    public static void resetSingletons() throws Exception {
        for (String name : new String[]{"com.alvatra.remind.drinkwater.db.DrinkWaterRecordDb",
                "com.alvatra.remind.drinkwater.manager.AlarmScheduler",
                "com.alvatra.remind.drinkwater.util.NotificationHelper",
                "com.alvatra.remind.drinkwater.keeplive.KeepAliveManager",
                "device.identifier.util.PrefsStore", "device.info.DeviceInfo"}) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        Field application = Class.forName("device.identifier.DeviceIds").getDeclaredField("_application");
        application.setAccessible(true);
        application.set(null, null);
        // Activities a test leaves registered would otherwise receive the next test's events.
        Field eventBus = Class.forName("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
        // ButterKnife re-enables clicks by a main-looper message that a finished test never runs.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Runs the main looper until the condition holds, giving worker threads time; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
