/*
 * Exercises the main screen against the real Room database and the app's settings store. startMain
 * registers an EventBus counter, builds MainActivity and waits for it to settle; helpers then tap
 * views, query the database on a worker thread and read back list rows and labels. Every activity
 * built goes into started, so tearDown can run it down before singletons are reset. Several tests
 * check one value both in the database and in the list, because the two update at different
 * moments.
 */
package com.alvatra.remind.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.remind.drinkwater.adapter.AlarmAdapter;
import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.bean.WaterRecord;
import com.alvatra.remind.drinkwater.db.DrinkWaterRecordDb;
import com.alvatra.remind.drinkwater.db.WaterRecordDao;
import com.alvatra.remind.drinkwater.event.EventMessage;
import com.alvatra.remind.drinkwater.manager.AlarmScheduler;
import com.alvatra.remind.drinkwater.ui.Activity.AboutUsActivity;
import com.alvatra.remind.drinkwater.ui.Activity.AlarmClockActivity;
import com.alvatra.remind.drinkwater.ui.Activity.MainActivity;
import com.alvatra.remind.drinkwater.ui.Activity.TestActivity;
import com.alvatra.remind.drinkwater.ui.Activity.WebViewActivity;
import com.alvatra.remind.drinkwater.util.DrinkWaterTasks;
import com.alvatra.remind.drinkwater.util.PrefsHelper;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.alvatra.remind.drinkwater.util.TimeUtils;
import com.alvatra.remind.drinkwater.widget.ProgressView;
import com.alvatra.remind.drinkwater.widget.WaveView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

/** The main screen's records, goal and drawer, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Controllers of every activity a test built, destroyed in tearDown so none outlives its test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Registered on EventBus by startMain, whose wait depends on its count.
     */
    private final TotalsCounter totals = new TotalsCounter();
    /**
     * Kept so a test can recreate the main screen and read the rebuilt instance.
     */
    private ActivityController<MainActivity> mainController;

    /**
     * Counts EventBus messages whose code is 12; startMain waits for two of them before a test
     * goes on.
     */
    public static class TotalsCounter {
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void on(EventMessage message) {
            if (message.getCode() == 12) {
                // An AtomicInteger, because a subscriber with no thread mode runs on whatever
                // thread posts, which may not be the test thread that reads the count.
                count.incrementAndGet();
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : started) {
            // Takes each started activity through pause, stop and destroy, so whatever it does on
            // the way out happens before the singletons are reset.
            controller.pause().stop().destroy();
        }
        // Also runs in tests that never called startMain; EventBus only logs a warning for a
        // subscriber it does not hold.
        EventBus.getDefault().unregister(totals);
        TestSupport.resetSingletons();
    }

    /**
     * One cup is 250 ml against a 400 ml goal. The first tap stores 250, the second passes the
     * goal, and a third tap asks for confirmation before a third row is written. Recreating the
     * screen then rebuilds 750 ml from the database.
     */
    @Test
    public void dropTapStoresCupVolumeAndGoalShowsDialogsThenConfirmation() throws Exception {
        SettingsStore.setTotalWaterIntake(400);
        SettingsStore.setCurrentWaterIntake(250);
        MainActivity main = startMain();
        drink(main, 1);
        assertEquals(250, rows().get(0).getCurrentWaterIntake());
        assertEquals("250 ml", text(main, R.id.tv_completed_today));
        assertEquals("250", text(main, R.id.tv_drink_water_ml));
        assertEquals("400 ml", text(main, R.id.tv_target_for_today));
        assertEquals("/400 ml", text(main, R.id.tv_wave_view_total_water_intake));
        // Both the wave and the progress ring show 250 / 400 = 0.625 of the goal.
        assertEquals(0.625f, ((WaveView) main.findViewById(R.id.wave_view)).getWaterLevelRatio(), 0.001f);
        assertEquals(0.625f, ((ProgressView) main.findViewById(R.id.progress_view_drink_water)).getProgress(), 0.001f);
        assertEquals("250 ml", rowText(main, 0));
        assertTrue(dialogShowing(R.string.main_drink_water_succeed_dialog_title));
        // Closes the success dialog, so the dialog found next is the one the second drink opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();

        drink(main, 2);
        assertTrue(dialogShowing(R.string.main_drink_water_completed_dialog_title));
        assertTrue(SettingsStore.isGoalAchievedToday());

        // Once the goal is met, a tap on the drop shows the too-much reminder and writes nothing
        // until its positive button is pressed.
        main.findViewById(R.id.rl_water_drop).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(main.getString(R.string.drink_too_much_remind),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        assertEquals(2, rows().size());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits on both, since a row reaches the database and the list at different times.
        TestSupport.waitUntil(() -> rows().size() == 3 && recordCount(main) == 3);

        mainController.recreate();
        MainActivity rebuilt = mainController.get();
        // Three rows of 250 ml give 750 ml, read back by the new activity rather than carried over
        // from the old one.
        TestSupport.waitUntil(() -> recordCount(rebuilt) == 3 && "750 ml".equals(text(rebuilt, R.id.tv_completed_today)));
        assertEquals(3, rows().size());
    }

    @Test
    public void editRecordStoresNewVolume() throws Exception {
        SettingsStore.setCurrentWaterIntake(250);
        MainActivity main = startMain();
        drink(main, 1);
        View popup = openRecordPopup(main);
        popup.findViewById(R.id.tv_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("250", ((TextView) edit.findViewById(R.id.edit_volume)).getText().toString());
        ((TextView) edit.findViewById(R.id.edit_volume)).setText("99999999999");
        edit.findViewById(R.id.tv_yes).performClick();
        assertTrue(edit.isShowing());
        assertEquals(main.getString(R.string.err_add_empty), ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.edit_volume)).setText("400");
        edit.findViewById(R.id.tv_yes).performClick();
        // Waits on the label first; the extra 100 ms lets the list row rebind before it is read.
        TestSupport.waitUntil(() -> "400 ml".equals(text(main, R.id.tv_completed_today)));
        idle(100);
        assertEquals("400 ml", rowText(main, 0));
        List<WaterRecord> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(400, rows.get(0).getCurrentWaterIntake());
    }

    /**
     * Two drinks of 250 and 100 ml. The popup opens on the list's last row, and the row left
     * afterwards must be the one the database listed first, the 250 ml drink.
     */
    @Test
    public void deleteRecordRemovesRowVolumeAndDatabaseRow() throws Exception {
        SettingsStore.setCurrentWaterIntake(250);
        MainActivity main = startMain();
        drink(main, 1);
        SettingsStore.setCurrentWaterIntake(100);
        drink(main, 2);
        long kept = rows().get(0).getTimestamp();
        View popup = openRecordPopup(main);
        popup.findViewById(R.id.tv_delete).performClick();
        TestSupport.waitUntil(() -> recordCount(main) == 1);
        assertEquals("250 ml", text(main, R.id.tv_completed_today));
        assertEquals("250 ml", rowText(main, 0));
        List<WaterRecord> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(kept, rows.get(0).getTimestamp());
    }

    @Test
    public void nextReminderCardShowsSoonestEnabledInBothForms() throws Exception {
        // Set before the screen starts, so the card chooses among the four alarms saved below, as
        // the expected values require.
        SettingsStore.setInsertDefaultAlarmList();
        SettingsStore.setCurrentWaterIntake(300);
        // The system is set to 12-hour, yet the card first shows 24-hour text: the card follows
        // the app's own hour switch, which the tap below turns off.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "12");
        // -30 min is ~a day away but first by hour (the table's order) except just after midnight
        int[] offsets = {-30, 5, 10, 60};
        // The +5 alarm is disabled and must be skipped, which leaves +10 as the soonest.
        boolean[] enabled = {true, false, true, true};
        Calendar[] at = new Calendar[offsets.length];
        for (int i = 0; i < offsets.length; i++) {
            at[i] = Calendar.getInstance();
            at[i].add(Calendar.MINUTE, offsets[i]);
            // An alarm keeps only an hour and a minute, so each Calendar here serves only for its
            // clock time.
            AlarmScheduler.getInstance().saveAlarm(AlarmData.builder().setHour(at[i].get(Calendar.HOUR_OF_DAY))
                    .setMinute(at[i].get(Calendar.MINUTE)).setEnabled(enabled[i]).build());
        }
        MainActivity main = startMain();
        int soonest = at[2].get(Calendar.HOUR_OF_DAY);
        int minute = at[2].get(Calendar.MINUTE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_view_next_alarm).getVisibility());
        // For an alarm at 9:05 this expects "09:05"; the 300 ml line is the cup size set above.
        assertEquals(String.format("%02d:%02d", soonest, minute), text(main, R.id.tv_next_alarm));
        assertEquals("300 ml", text(main, R.id.tv_next_drink_water_ml));

        main.findViewById(R.id.tb_24hour_format).performClick();
        idle(0);
        // The tap turns the app's hour switch off, and the card changes to 12-hour text.
        assertFalse(SettingsStore.isHourSwitch());
        assertEquals(twelveHour(at[2]), text(main, R.id.tv_next_alarm));

        // Turning the soonest off in the reminders list moves the card on to the next one.
        ActivityController<AlarmClockActivity> reminders = Robolectric.buildActivity(AlarmClockActivity.class).setup().visible();
        started.add(reminders);
        idle(0);
        RecyclerView list = reminders.get().findViewById(R.id.recyclerView);
        List<AlarmData> alarms = ((AlarmAdapter) list.getAdapter()).getData();
        // The row is found by hour and minute, because the list's order is not assumed to match
        // the order of saving.
        int row = IntStream.range(0, alarms.size()).filter(i -> alarms.get(i).getHour() == soonest
                && alarms.get(i).getMinute() == minute).findFirst().getAsInt();
        // Scrolling first makes the row laid out; findViewHolderForAdapterPosition returns null
        // for a row that is not.
        list.scrollToPosition(row);
        idle(0);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.switch_alarm).performClick();
        idle(0);
        // With the +10 alarm off, the card moves on to the +60 one.
        assertEquals(twelveHour(at[3]), text(main, R.id.tv_next_alarm));
    }

    /**
     * Builds the 12-hour text the card should show: hour 0 gives 12 AM, 12 gives 12 PM and 13
     * gives 01 PM, with both numbers padded to two digits.
     */
    private static String twelveHour(Calendar at) {
        int hour = at.get(Calendar.HOUR_OF_DAY);
        return String.format("%02d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, at.get(Calendar.MINUTE), hour < 12 ? "AM" : "PM");
    }

    /**
     * Walks the drawer: its labels, the notify switch, and each entry's target activity and
     * extras. The web screen must load the URL it was given, refuse mixed content and load a
     * followed link in its own view.
     */
    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        MainActivity main = startMain();
        assertEquals("Drink Water version 1.0", text(main, R.id.tv_version_info));
        assertEquals("Support: support@app.example", text(main, R.id.tv_supported));
        main.findViewById(R.id.tb_permission_to_notify).performClick();
        assertTrue(SettingsStore.isRemindSwitch());

        Intent privacy = click(main, R.id.rl_privacy_policy, WebViewActivity.class);
        assertEquals("http://app.example/privacy_policy.html", privacy.getStringExtra("common_extra_key_web_url"));
        Activity web = start(WebViewActivity.class, privacy);
        assertEquals("Privacy policy", text(web, R.id.base_tv_title));
        WebView webView = (WebView) ((ViewGroup) web.findViewById(R.id.llWebRoot)).getChildAt(0);
        assertEquals("http://app.example/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        // The proxy answers every WebResourceRequest method with the same Uri, which serves for
        // getUrl.
        WebResourceRequest faq = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("http://app.example/faq.html"));
        // A true result means the client took the link itself, and the shadow shows that the same
        // WebView then loaded it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, faq));
        assertEquals("http://app.example/faq.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("FAQ", click(main, R.id.rl_FAQ, WebViewActivity.class).getStringExtra("common_extra_key_web_title"));
        click(main, R.id.rl_rate_us, TestActivity.class);

        main.findViewById(R.id.rl_feed_back).performClick();
        // Feedback starts a chooser; the mail intent it wraps is found in EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@feedback.example", mail.getDataString());

        Activity about = start(AboutUsActivity.class, click(main, R.id.rl_about_us, AboutUsActivity.class));
        assertEquals("Version 1.0", text(about, R.id.tv_version_name));
        about.findViewById(R.id.tv_privacy_policy).performClick();
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://app.example/privacy_policy.html", link.getStringExtra("common_extra_key_web_url"));
    }

    /**
     * Cup sizes round up to a fixed set of amounts: 51 becomes 100, 120 becomes 150, 351 becomes
     * 400 and 700 becomes 800, while any value up to 50, even a negative one, becomes 50.
     */
    @Test
    public void cupSizeRoundsUpToStandardAmount() {
        int[][] cases = {{-5, 50}, {50, 50}, {51, 100}, {120, 150}, {250, 250}, {351, 400}, {700, 800}, {800, 800}};
        for (int[] c : cases) {
            assertEquals("round " + c[0], c[1], DrinkWaterTasks.roundToStandardAmount(c[0]));
        }
        // 950, above the largest case, comes back unchanged, and the add-water volume setting then
        // reads "950".
        assertEquals(950, DrinkWaterTasks.roundToStandardAmount(950));
        assertEquals("950", SettingsStore.getAddWaterVolume());
        SettingsStore.setTotalWaterIntake(2800);
        SettingsStore.setDrinkWaterRemindNumber(15);
        // A 2800 ml goal spread over 15 reminders is about 187 ml each, and the cup size read back
        // is 200.
        assertEquals(200, SettingsStore.getCurrentWaterIntake());
    }

    @Test
    public void goalAchievedOnlyCountsForToday() {
        assertFalse(SettingsStore.isGoalAchievedToday());
        SettingsStore.setGoalAchievedToday(true);
        assertTrue(SettingsStore.isGoalAchievedToday());
        SettingsStore.setGoalAchievedToday(false);
        assertFalse(SettingsStore.isGoalAchievedToday());
        for (int field : new int[]{Calendar.DATE, Calendar.MONTH, Calendar.YEAR}) {
            Calendar past = Calendar.getInstance();
            past.add(field, -1);
            // The goal flag is stored as a time. Going back one day, then one month, then one year
            // checks that matching only some of the date fields does not count as today.
            PrefsHelper.putLong(DrinkWaterApplication.getInstance(), "is_achieved_today_dink_goal", past.getTimeInMillis());
            assertFalse("one " + field + " ago", SettingsStore.isGoalAchievedToday());
        }
    }

    @Test
    public void hourFormatFollowsSystemTwelveOrTwentyFour() {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putString(resolver, Settings.System.TIME_12_24, "12");
        // On 12-hour, convertTo12Hour maps 0 to 12 and 13 to 1 and leaves 11 and 12 as they are;
        // on 24-hour it returns the hour unchanged.
        assertFalse(TimeUtils.is24HourFormat(RuntimeEnvironment.getApplication()));
        assertEquals(12, TimeUtils.convertTo12Hour(0));
        assertEquals(11, TimeUtils.convertTo12Hour(11));
        assertEquals(12, TimeUtils.convertTo12Hour(12));
        assertEquals(1, TimeUtils.convertTo12Hour(13));
        assertEquals(11, TimeUtils.convertTo12Hour(23));
        Settings.System.putString(resolver, Settings.System.TIME_12_24, "24");
        assertTrue(TimeUtils.is24HourFormat(RuntimeEnvironment.getApplication()));
        assertEquals(0, TimeUtils.convertTo12Hour(0));
        assertEquals(13, TimeUtils.convertTo12Hour(13));
    }

    @Test
    public void todayIsHalfOpenFromMidnightToNextMidnight() throws Exception {
        Calendar midnight = Calendar.getInstance();
        // Calendar.set with a date and a time leaves the milliseconds as they were, so they are
        // cleared separately to land exactly on midnight.
        midnight.set(midnight.get(Calendar.YEAR), midnight.get(Calendar.MONTH), midnight.get(Calendar.DATE), 0, 0, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long start = midnight.getTimeInMillis();
        // Adding a calendar day, not 86,400,000 ms, keeps the end on midnight across a
        // daylight-saving change.
        midnight.add(Calendar.DATE, 1);
        long end = midnight.getTimeInMillis();
        onWorker(() -> {
            WaterRecordDao dao = DrinkWaterRecordDb.getInstance(DrinkWaterApplication.getInstance()).getRecordDao();
            // The rows sit just before today, at its first millisecond, at its last millisecond
            // and at the next midnight; only the middle two count as today's, 200 + 300 = 500 ml.
            dao.insert(record(start - 1, 100));
            dao.insert(record(start, 200));
            dao.insert(record(end - 1, 300));
            dao.insert(record(end, 400));
            return null;
        });
        MainActivity main = startMain();
        TestSupport.waitUntil(() -> recordCount(main) == 2);
        assertEquals("500 ml", text(main, R.id.tv_completed_today));
    }

    /**
     * Registers the counter before the activity is built so no early message is missed, then waits
     * for two code-12 messages and runs 100 ms more of main-looper time.
     */
    private MainActivity startMain() throws Exception {
        EventBus.getDefault().register(totals);
        mainController = Robolectric.buildActivity(MainActivity.class).setup().visible().windowFocusChanged(true);
        started.add(mainController);
        TestSupport.waitUntil(() -> totals.count.get() >= 2);
        idle(100);
        return mainController.get();
    }

    /**
     * Builds another screen without making it visible, and records it for tearDown.
     */
    private Activity start(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle(0);
        return controller.get();
    }

    /**
     * Clicks the view, checks which activity it started and returns that intent, so a test can
     * read its extras or start it.
     */
    private static Intent click(Activity activity, int id, Class<?> expected) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void drink(MainActivity main, int records) throws Exception {
        main.findViewById(R.id.rl_water_drop).performClick();
        // Waits until the database and the list both hold the given number of rows, then runs two
        // seconds of main-looper time so delayed work after a drink, such as the dialogs the tests
        // look for, has happened.
        TestSupport.waitUntil(() -> rows().size() == records && recordCount(main) == records);
        idle(2000);
    }

    private static View openRecordPopup(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_drink_water_record);
        // Taps the list's last row, which opens that row's popup window.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        idle(0);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * False when there is no dialog, no title view or the dialog is closed; otherwise compares the
     * title with the given string.
     */
    private static boolean dialogShowing(int titleRes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null ? null : dialog.findViewById(R.id.tv_title);
        return title != null && dialog.isShowing()
                && title.getText().toString().equals(RuntimeEnvironment.getApplication().getString(titleRes));
    }

    private static int recordCount(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.rv_drink_water_record)).getAdapter().getItemCount();
    }

    private static String rowText(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.rv_drink_water_record);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_drink_water_ml)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static WaterRecord record(long timestamp, int volume) {
        WaterRecord record = new WaterRecord();
        record.setTimestamp(timestamp);
        record.setCurrentWaterIntake(volume);
        // Every inserted row carries a 2800 ml goal.
        record.setTotalWaterIntake(2800);
        return record;
    }

    private static List<WaterRecord> rows() {
        // The range 0 to Long.MAX_VALUE takes every stored row, whatever its timestamp.
        return onWorker(() -> DrinkWaterRecordDb.getInstance(DrinkWaterApplication.getInstance())
                .getRecordDao().getRecordsBetween(0, Long.MAX_VALUE));
    }

    /** Room refuses the main thread, which the test runs on. */
    private static <T> T onWorker(Callable<T> work) {
        // A fresh single-thread executor for each call, shut down in finally; get blocks until the
        // work is done, and any failure comes back wrapped in a RuntimeException.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            executor.shutdown();
        }
    }
}
