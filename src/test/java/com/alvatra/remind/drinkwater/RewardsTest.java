/*
 * Runs the test activity's rewards buttons against a rewards server started for each test, and
 * checks what each reply leaves in the "device_identifier" preferences and in the activity's log.
 * setUp starts the server, puts its address in the "rewards.baseUrl" system property and only then
 * builds the activity. tearDown stops the server, clears the property and resets singletons. Each
 * click waits until the log holds a given count of messages, so log index n is the reply to the
 * (n+1)th click.
 */
package com.alvatra.remind.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvatra.remind.drinkwater.ui.Activity.TestActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import device.identifier.util.Digest;
import device.info.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import rewards.server.RewardsServer;

/** The rewards screen against the rewards server, and the device identity in its requests. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    private RewardsServer server;
    private TestActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // The port is not fixed here; getPort reads back the one in use for the base URL and for
        // the direct request below.
        server = RewardsServer.start(0);
        // Set before the activity is built and cleared in tearDown, so a later test never sees
        // this server's address.
        System.setProperty("rewards.baseUrl", "http://127.0.0.1:" + server.getPort() + "/hsdr/");
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        prefs = activity.getSharedPreferences("device_identifier", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        System.clearProperty("rewards.baseUrl");
        TestSupport.resetSingletons();
    }

    @Test
    public void rewardsButtonsStoreUserIdAndCoins() throws Exception {
        // The second argument is the number of log messages to wait for, one per reply so far.
        click(R.id.btn_register, 1);
        assertEquals("10001", prefs.getString("user_id", ""));
        click(R.id.btn_do_task, 2);
        // Each task adds 60000 coins: 0 becomes 60000 here, then 120000 after the next task.
        assertEquals(60000, prefs.getInt("user_coins", 0));
        click(R.id.btn_do_task, 3);
        assertEquals(120000, prefs.getInt("user_coins", 0));
        click(R.id.btn_withdraw, 4);
        click(R.id.btn_get_user_info, 5);
        // The withdrawal of 100000 from 120000 leaves 20000, read back after the user info
        // refresh.
        assertEquals(20000, prefs.getInt("user_coins", 0));
        assertEquals("10001", prefs.getString("user_id", ""));
        click(R.id.btn_get_task, 6);
        click(R.id.btn_get_coins, 7);
        click(R.id.btn_bind_wechat, 8);
        click(R.id.btn_get_draw_list, 9);
        List<String> logs = logs();
        // No reply in the whole run may report status 0 or start with an error message.
        assertTrue(logs.toString(), logs.stream().noneMatch(m -> m.contains("status=0") || m.startsWith("error:")));
        assertTrue(logs.get(5), logs.get(5).contains("Test task"));
        // The ninth reply, the draw list, records the 100000 withdrawal and the 20000 balance
        // left.
        assertTrue(logs.get(8), logs.get(8).contains("amount=100000.0") && logs.get(8).contains("balance=20000.0"));
    }

    @Test
    public void withdrawalAboveBalanceIsRefusedAndBalanceKept() throws Exception {
        click(R.id.btn_register, 1);
        click(R.id.btn_do_task, 2);
        click(R.id.btn_withdraw, 3);
        // With only 60000 coins the withdrawal is refused, and the stored balance stays as it was.
        assertTrue(logs().get(2), logs().get(2).contains("status=0") && logs().get(2).contains("insufficient coins"));
        assertEquals(60000, prefs.getInt("user_coins", 0));
        click(R.id.btn_do_task, 4);
        assertEquals(120000, prefs.getInt("user_coins", 0));
    }

    @Test
    public void requestsCarryDeviceJsonAndDigest() throws Exception {
        click(R.id.btn_register, 1);
        String device = DeviceInfo.getInstance().toString();
        // After register, the device JSON held by the singleton must name the app package and
        // version.
        assertTrue(device, device.contains("\"pkg\":\"com.alvatra.remind.drinkwater\"") && device.contains("\"version_name\":\"1.0\""));
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + server.getPort() + "/hsdr/userinfo.php").openConnection();
        // The request is sent by hand with the digest of that same JSON, so the server must match
        // the pair to the user registered above.
        connection.setRequestProperty("digest", Digest.hash(device));
        JsonObject data = new Gson().fromJson(new InputStreamReader(connection.getInputStream(),
                StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("data");
        assertEquals("10001", data.get("user_id").getAsString());
        // The server returns the device JSON it holds for the user, which must equal the one sent.
        assertEquals(device, data.get("device").getAsString());
    }

    private void click(int id, int answers) throws InterruptedException {
        activity.findViewById(id).performClick();
        // Replies arrive asynchronously, so this polls until the expected number of messages is
        // logged.
        TestSupport.waitUntil(() -> logs().size() >= answers);
    }

    private static List<String> logs() {
        // Only messages under the TestActivity tag count, in the order they were logged.
        return ShadowLog.getLogsForTag("TestActivity").stream().map(l -> l.msg).collect(Collectors.toList());
    }
}
