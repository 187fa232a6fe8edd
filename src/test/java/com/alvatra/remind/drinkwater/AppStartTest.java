/*
 * Runs the app's first launch under Robolectric against a rewards server on this machine. The
 * splash screen must finish and hand over to the personal-info onboarding, whose two steps lead to
 * the main screen. show builds each screen from the intent the previous one started, idles the
 * main looper and saves a picture of the screen through screenshot, which draws the window's decor
 * view into a bitmap. The server's address goes into a system property before any screen starts,
 * and the server is stopped in a finally block even when an assertion fails.
 */
package com.alvatra.remind.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alvatra.remind.drinkwater.ui.Activity.MainActivity;
import com.alvatra.remind.drinkwater.ui.Activity.PersonalInfoRecordActivity;
import com.alvatra.remind.drinkwater.ui.Activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import rewards.server.RewardsServer;

/**
 * The app's start here: the rewards server runs on this machine, the launcher activity
 * starts, and each screen the app reaches is printed and saved to target/screens/ as PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @After
    public void tearDown() throws Exception {
        // Runs after every test so the next one starts without the instances this one created.
        TestSupport.resetSingletons();
    }

    @Test
    public void splashOpensOnboardingOnFirstUseThenMainScreen() throws Exception {
        // The base URL is built from the port the server reports, not from a fixed number.
        RewardsServer server = RewardsServer.start(0);
        System.setProperty("rewards.baseUrl", "http://127.0.0.1:" + server.getPort() + "/hsdr/");
        try {
            Activity splash = show(new Intent(Intent.ACTION_MAIN).setClass(
                    org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class));
            // Five seconds of looper time lets the splash screen's delayed work run, after which
            // it must be finishing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(splash.isFinishing());
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(PersonalInfoRecordActivity.class.getName(), next.getComponent().getClassName());

            Activity onboarding = show(next);
            onboarding.findViewById(R.id.next).performClick();
            // Idling after the click lets the second onboarding step lay out before it is
            // captured.
            shadowOf(Looper.getMainLooper()).idle();
            screenshot(onboarding, "PersonalInfoRecordActivity-2");
            onboarding.findViewById(R.id.btn_complete).performClick();
            next = shadowOf(onboarding).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            show(next);
        } finally {
            server.stop();
        }
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, and visible attaches its
        // window so the decor view has a size to draw.
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(activity, type.getSimpleName());
        return activity;
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out still
        // gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // Creates target/screens under the working directory when it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + file);
    }
}
