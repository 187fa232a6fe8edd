/*
 * Drives reminders end to end under Robolectric: the list and detail screens, the ringtone
 * pickers, the ringing service and its notification actions, the resident service, and the rules
 * for next trigger times, hourly spacing and duration text. Alarms are read through AlarmScheduler
 * and checked against the entries ShadowAlarmManager holds, matched by pending-intent request
 * code, which equals the alarm id. Tests that need sound install a media content provider and
 * collect every MediaPlayer created, so playing can tell which URI is sounding. Screens opened for
 * a result are started by hand, and their results are passed back with returnResult.
 */
package com.alvatra.remind.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.remind.drinkwater.adapter.AlarmAdapter;
import com.alvatra.remind.drinkwater.alarm.background.PendingAlarmScheduler;
import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.alarm.misc.AlarmController;
import com.alvatra.remind.drinkwater.alarm.ringtone.playback.AlarmRingtoneService;
import com.alvatra.remind.drinkwater.bean.WaterRecord;
import com.alvatra.remind.drinkwater.db.DrinkWaterRecordDb;
import com.alvatra.remind.drinkwater.keeplive.ResidentService;
import com.alvatra.remind.drinkwater.manager.AlarmScheduler;
import com.alvatra.remind.drinkwater.manager.DurationFormatter;
import com.alvatra.remind.drinkwater.ui.Activity.AlarmClockActivity;
import com.alvatra.remind.drinkwater.ui.Activity.AlarmDetailActivity;
import com.alvatra.remind.drinkwater.ui.Activity.MainActivity;
import com.alvatra.remind.drinkwater.util.SettingsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/** Reminders and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * Controllers of every screen a test started, torn down in order by tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        // Runs after the screens are destroyed, so anything they do while closing still sees this
        // test's singletons.
        TestSupport.resetSingletons();
    }

    @Test
    public void remindersListDefaultsSwitchAllToggleDeleteAdd() throws Exception {
        start(MainActivity.class, null);
        // Starting the main screen alone fills the reminder list with its defaults and records
        // that it has done so.
        assertTrue(prefs().getBoolean("is_insert_default_alarm_list", false));
        AlarmClockActivity list = start(AlarmClockActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals(15, rv.getAdapter().getItemCount());
        assertEquals("08:00", text(row(rv, 0), R.id.tv_time));
        // One AlarmManager entry for each enabled reminder: all 15 defaults start on.
        assertEquals(15, scheduled().size());

        // The first tap turns every reminder off at once; the second asks in a dialog before
        // turning them all back on, after which is_use_custom reads false.
        click(list.findViewById(R.id.tv_all_control));
        assertEquals(0, scheduled().size());
        for (AlarmData a : alarms()) assertFalse(a.isEnabled());
        click(list.findViewById(R.id.tv_all_control));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        assertEquals(15, scheduled().size());
        for (AlarmData a : alarms()) assertTrue(a.isEnabled());
        assertFalse(prefs().getBoolean("is_use_custom", true));

        click(row(rv, 0).findViewById(R.id.switch_alarm));
        assertFalse(alarms().get(0).isEnabled());
        // Turning row 0 off cancels only its entry: 15 − 1 = 14.
        assertEquals(14, scheduled().size());
        click(row(rv, 1).findViewById(R.id.iv_delete));
        assertEquals(14, alarms().size());
        // Deleting enabled row 1 removes it from the store, the list and AlarmManager, leaving 14
        // reminders and 13 entries.
        assertEquals(13, scheduled().size());
        assertEquals(14, rv.getAdapter().getItemCount());
        assertEquals("10:00", text(row(rv, 1), R.id.tv_time));

        click(list.findViewById(R.id.right_icon));
        Dialog add = ShadowDialog.getLatestDialog();
        click(add.findViewById(R.id.tv_yes));
        // Confirming with both fields empty is refused with the empty-time toast.
        assertEquals(list.getString(R.string.time_empty_err), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_hour)).setText("7");
        ((EditText) add.findViewById(R.id.edit_min)).setText("5");
        click(add.findViewById(R.id.tv_yes));
        assertFalse(add.isShowing());
        assertEquals(15, rv.getAdapter().getItemCount());
        // 07:05 comes before 08:00 and so takes row 0, and its entry brings the count to 13 + 1 =
        // 14.
        assertEquals("07:05", text(row(rv, 0), R.id.tv_time));
        assertEquals(14, scheduled().size());
    }

    @Test
    public void reminderDetailEditsSavesCancelsDeletes() throws Exception {
        start(MainActivity.class, null);
        AlarmClockActivity list = start(AlarmClockActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        AlarmData first = alarms().get(0);
        AlarmDetailActivity detail = openDetail(list, rv, 0);
        // Three hours from now, wrapping past midnight: at 22:00 this gives 1.
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3) % 24;
        AlarmData probe = AlarmData.builder().setHour(hour).setMinute(30).build();
        // The expected text is worked out both before and after the picker is set, because the
        // delay to the trigger shrinks as the clock moves and may cross a minute between the two
        // readings.
        String before = DurationFormatter.formatDuration(detail, probe.getTriggerDelay(), true);
        TimePicker picker = detail.findViewById(R.id.time_picker);
        picker.setHour(hour);
        picker.setMinute(30);
        String ringsIn = text(detail.getWindow().getDecorView(), R.id.tv_alarm_set_for);
        assertTrue(ringsIn, ringsIn.equals(before)
                || ringsIn.equals(DurationFormatter.formatDuration(detail, probe.getTriggerDelay(), true)));
        // Ticks day 0's box; the saved alarm then has day 0 off and day 1 still on.
        click(row(detail.findViewById(R.id.rv_recurring_days), 0).findViewById(R.id.cb_day_of_week));
        click(detail.findViewById(R.id.ll_alarm_snooze));
        Dialog snooze = ShadowDialog.getLatestDialog();
        // The snooze list's third row; picking it closes the dialog and shows 5 min.
        click(row(snooze.findViewById(R.id.mhrv), 2));
        assertFalse(snooze.isShowing());
        assertEquals("5 min", text(detail.getWindow().getDecorView(), R.id.tv_alarm_snooze));
        click(detail.findViewById(R.id.tb_vibrate));
        click(detail.findViewById(R.id.tv_save));
        assertTrue(detail.isFinishing());
        AlarmData saved = find(first.getId());
        assertEquals(hour, saved.getHour());
        assertEquals(30, saved.getMinute());
        assertFalse(saved.getRecurringDays()[0]);
        assertTrue(saved.getRecurringDays()[1]);
        assertEquals(5, saved.getSnoozeMinutes());
        assertEquals(!first.isVibrate(), saved.isVibrate());
        assertTrue(saved.isEnabled());
        // Saving reschedules the alarm for exactly its next trigger time.
        assertEquals(saved.getNextTriggerTime(), scheduledFor(saved.getId()).triggerAtTime);
        assertTrue(((AlarmAdapter) rv.getAdapter()).getData().stream().anyMatch(a -> a.getHour() == hour && a.getMinute() == 30));

        AlarmData second = alarms().get(1);
        detail = openDetail(list, rv, 1);
        ((TimePicker) detail.findViewById(R.id.time_picker)).setMinute(45);
        // Cancel leaves the stored minute as it was before 45 was set.
        click(detail.findViewById(R.id.tv_cancel));
        assertTrue(detail.isFinishing());
        assertEquals(second.getMinute(), find(second.getId()).getMinute());

        detail = openDetail(list, rv, 1);
        // Deleting from the detail screen removes both the alarm and its AlarmManager entry,
        // leaving 15 − 1 = 14 rows.
        click(detail.findViewById(R.id.ll_delete));
        assertTrue(detail.isFinishing());
        assertEquals(null, find(second.getId()));
        assertEquals(null, scheduledFor(second.getId()));
        assertEquals(14, rv.getAdapter().getItemCount());

        // A detail screen started with no alarm in its intent still opens the snooze dialog
        // without finishing.
        detail = start(AlarmDetailActivity.class, new Intent(app(), AlarmDetailActivity.class));
        click(detail.findViewById(R.id.ll_alarm_snooze));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void ringtonesSystemSilentAndCustomComeBackToDetail() throws Exception {
        // Sound setup comes first, so the provider and the player listener exist before any screen
        // looks up or plays a ringtone.
        List<MediaPlayer> players = mediaSetup();
        // The system alarm sound is the provider's media row 1, titled Bright Morning.
        Settings.System.putString(app().getContentResolver(), Settings.System.ALARM_ALERT, SOUND + 1);
        start(MainActivity.class, null);
        AlarmClockActivity list = start(AlarmClockActivity.class, null);
        AlarmDetailActivity detail = openDetail(list, list.findViewById(R.id.recyclerView), 0);
        assertEquals("Bright Morning", text(detail.getWindow().getDecorView(), R.id.tv_ringtone_name));

        Activity tones = openForResult(detail, R.id.ll_ringtone);
        RecyclerView rv = tones.findViewById(R.id.rv_system_ringtone_list);
        // Silent plus the two internal rows flagged as alarm sounds; row 1, the system sound, is
        // ticked.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Silent", text(row(rv, 0), R.id.tv_ringtone_name));
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.iv_checked).getVisibility());
        click(row(rv, 2));
        // Tapping a row previews it, and choosing Silent stops that preview.
        assertTrue(playing(players, SOUND + 2));
        click(row(rv, 0));
        assertFalse(playing(players, SOUND + 2));
        click(tones.findViewById(R.id.left_icon));
        // The back icon finishes the picker with its result, which returnResult hands to the
        // detail screen.
        returnResult(detail, tones);
        assertEquals("Silent", text(detail.getWindow().getDecorView(), R.id.tv_ringtone_name));

        tones = openForResult(detail, R.id.ll_ringtone);
        Activity custom = openForResult(tones, R.id.ll_add_custom_ringtone);
        RecyclerView media = custom.findViewById(R.id.rv_custom_ringtone_list);
        // Only the external row that is not an alarm sound is offered as custom media.
        assertEquals(1, media.getAdapter().getItemCount());
        click(row(media, 0));
        assertTrue(playing(players, SONG));
        // The custom screen is the last controller started; recreating it checks that the chosen
        // song survives the rebuild and still comes back as the result.
        ActivityController<?> customController = started.get(started.size() - 1);
        customController.recreate();
        custom = (Activity) customController.get();
        click(custom.findViewById(R.id.left_icon));
        returnResult(tones, custom);
        returnResult(detail, tones);
        assertEquals("My Song", text(detail.getWindow().getDecorView(), R.id.tv_ringtone_name));
        click(detail.findViewById(R.id.tv_save));
        // Saving stores the song's URI as the ringtone of reminder 0.
        assertEquals(SONG, alarms().get(0).getRingtone());
    }

    @Test
    public void reminderRingsLaterSnoozesOkRecordsDrink() throws Exception {
        List<MediaPlayer> players = mediaSetup();
        Settings.System.putString(app().getContentResolver(), Settings.System.ALARM_ALERT, SOUND + 1);
        MainActivity home = start(MainActivity.class, null);
        shadowOf(app()).clearStartedServices();
        shadowOf(app()).clearNextStartedActivities();
        // The pending intent's request code is the alarm's id, which scheduledFor and find match
        // on.
        ShadowAlarmManager.ScheduledAlarm next = alarmManager().peekNextScheduledAlarm();
        long id = shadowOf(next.operation).getRequestCode();

        // The notify switch is still off, so this ring is passed over; the drawer test shows one
        // tap turning it on.
        ring(next);
        assertPassedOver(players, id, 0);
        click(home.findViewById(R.id.tb_permission_to_notify));
        // After the tap, the same reminder's next entry rings with a notification that offers
        // Later and OK.
        ServiceController<AlarmRingtoneService> ring = ring(scheduledFor(id));
        Notification notification = shadowOf(ring.get()).getLastForegroundNotification();
        assertEquals(app().getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Later", notification.actions[0].title.toString());
        assertEquals("OK", notification.actions[1].title.toString());
        assertTrue(playing(players, SOUND + 1));
        long before = System.currentTimeMillis();
        notification.actions[0].actionIntent.send();
        // Sending the action starts the ringing service again; start id 2 hands that intent to the
        // running instance.
        ring.withIntent(shadowOf(app()).getNextStartedService()).startCommand(0, 2);
        assertFalse(playing(players, SOUND + 1));
        long snoozed = scheduledFor(id).triggerAtTime - before;
        // Later sets the reminder ten minutes on: at least 600,000 ms after before, with up to 10
        // s allowed for the time the steps take.
        assertTrue(snoozed >= 600_000 && snoozed < 610_000);
        assertEquals(0, records().size());

        ring = ring(scheduledFor(id));
        shadowOf(ring.get()).getLastForegroundNotification().actions[1].actionIntent.send();
        ring.withIntent(shadowOf(app()).getNextStartedService()).startCommand(0, 2);
        AlarmData regular = find(id);
        // OK drops the snooze: the entry returns to the regular time that recalculate gives from
        // now.
        regular.recalculate();
        assertEquals(regular.getNextTriggerTime(), scheduledFor(id).triggerAtTime);
        Intent main = shadowOf(app()).getNextStartedActivity();
        // OK also opens the main screen with the drink-water extra, which records one drink once
        // that screen runs.
        assertTrue(main.getBooleanExtra("common_extra_key_drink_water", false));
        start(MainActivity.class, main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        TestSupport.waitUntil(() -> records().size() == 1);
    }

    @Test
    public void okWhileMainScreenRunsRecordsDrinkThereAndGoalDialogDecidesLaterRings() throws Exception {
        List<MediaPlayer> players = mediaSetup();
        Settings.System.putString(app().getContentResolver(), Settings.System.ALARM_ALERT, SOUND + 1);
        SettingsStore.setTotalWaterIntake(100);
        SettingsStore.setCurrentWaterIntake(250);
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.tb_permission_to_notify));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = task.baseActivity = main.getComponentName();
        // Reporting the main screen as the top task makes OK record the drink on that screen
        // instead of starting a new one.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
        shadowOf(app()).clearStartedServices();
        shadowOf(app()).clearNextStartedActivities();
        ServiceController<AlarmRingtoneService> ring = ring(alarmManager().peekNextScheduledAlarm());
        shadowOf(ring.get()).getLastForegroundNotification().actions[1].actionIntent.send();
        ring.withIntent(shadowOf(app()).getNextStartedService()).startCommand(0, 2);
        TestSupport.waitUntil(() -> records().size() == 1);
        assertEquals(null, shadowOf(app()).getNextStartedActivity());

        // The goal is met: Yes asks for later reminders, No passes over the rest of the day's.
        TestSupport.waitUntil(() -> "250 ml".equals(text(main.getWindow().getDecorView(), R.id.tv_completed_today)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // With 100 ml as the goal, the first 250 ml drink already meets it, so the goal dialog is
        // up by now.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        click(main.findViewById(R.id.rl_water_drop));
        TestSupport.waitUntil(() -> "500 ml".equals(text(main.getWindow().getDecorView(), R.id.tv_completed_today)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ring = ring(alarmManager().peekNextScheduledAlarm());
        assertTrue(playing(players, SOUND + 1));
        // Destroying the service ends this ring before the dialog from the second drink is
        // answered.
        ring.destroy();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_left));
        ShadowAlarmManager.ScheduledAlarm next = alarmManager().peekNextScheduledAlarm();
        ring(next);
        // After the left button the next reminder is passed over, and the two drinks stay the only
        // records.
        assertPassedOver(players, shadowOf(next.operation).getRequestCode(), 2);
    }

    /** A passed-over ring shows and plays nothing, records no drink and is set for its next time. */
    private static void assertPassedOver(List<MediaPlayer> players, long id, int records) {
        assertEquals(0, shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertFalse(players.stream().anyMatch(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED));
        AlarmData alarm = find(id);
        // recalculate on a freshly read copy gives the time the reminder should be set for next,
        // which is compared with the AlarmManager entry.
        alarm.recalculate();
        assertEquals(alarm.getNextTriggerTime(), scheduledFor(id).triggerAtTime);
        assertEquals(records, records().size());
    }

    @Test
    public void alarmsSurviveRescheduleRestoreAndClockChange() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        AlarmController controller = AlarmScheduler.getInstance().getAlarmController();
        List<AlarmData> soonest = alarms();
        // Sorted by next trigger time, so index 0 is the reminder the card should show.
        soonest.sort(Comparator.comparingLong(AlarmData::getNextTriggerTime));
        assertEquals(hhmm(soonest.get(0)), text(main.getWindow().getDecorView(), R.id.tv_next_alarm));
        soonest.get(0).setEnabled(false);
        controller.saveAlarm(soonest.get(0), false);
        // The time-change broadcast makes the main screen choose the card again, now showing the
        // second soonest.
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
        assertEquals(hhmm(soonest.get(1)), text(main.getWindow().getDecorView(), R.id.tv_next_alarm));

        AlarmData snoozed = soonest.get(1);
        controller.snoozeAlarm(snoozed);
        // Empties AlarmManager, so the entries checked next come only from ResidentService
        // starting up.
        clearAlarmManager();
        Robolectric.buildService(ResidentService.class).create();
        // Creating the resident service sets the enabled reminders again: 15 minus the disabled
        // one.
        assertEquals(14, scheduled().size());
        assertEquals(null, scheduledFor(soonest.get(0).getId()));
        // The snoozed reminder comes back at its snooze time, not its regular one.
        assertEquals(snoozed.getNextTriggerTime(), scheduledFor(snoozed.getId()).triggerAtTime);

        clearAlarmManager();
        AlarmData other = soonest.get(2);
        new PendingAlarmScheduler().onReceive(app(), new Intent().putExtra(PendingAlarmScheduler.EXTRA_ID, other.getId()));
        // Polled rather than checked at once, since the entry may appear only after onReceive
        // returns.
        TestSupport.waitUntil(() -> scheduledFor(other.getId()) != null);
        assertEquals(find(other.getId()).getNextTriggerTime(), scheduledFor(other.getId()).triggerAtTime);
        // The receiver sets only the reminder named by EXTRA_ID.
        assertEquals(1, scheduled().size());
    }

    @Test
    public void residentServiceNotificationOpensMainAndHeartbeats() throws Exception {
        start(MainActivity.class, null);
        Intent intent = shadowOf(app()).getNextStartedService();
        assertEquals(ResidentService.class.getName(), intent.getComponent().getClassName());
        ServiceController<ResidentService> service = Robolectric.buildService(ResidentService.class, intent).create().startCommand(0, 1);
        assertEquals(1001, shadowOf(service.get()).getLastForegroundNotificationId());
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // apply inflates the notification's RemoteViews into real views, so the click on its root
        // can be performed.
        View content = notification.contentView.apply(app(), new FrameLayout(app()));
        shadowOf(app()).clearNextStartedActivities();
        content.findViewById(R.id.ll_root).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        String stamp = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";
        // start_time holds a date-and-time stamp written when the service starts; end_time appears
        // only after ten seconds of looper time.
        assertTrue(prefs().getString("start_time", "").matches(stamp));
        assertFalse(prefs().contains("end_time"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(prefs().getString("end_time", "").matches(stamp));

        shadowOf(app()).clearStartedServices();
        service.destroy();
        // Destroying the service starts it again.
        assertEquals(ResidentService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void hourlyRemindersRunFromWakeUpToSleepAcrossMidnight() throws Exception {
        SettingsStore.setWakeUpTime(7, 30);
        SettingsStore.setSleepTime(22, 0);
        start(MainActivity.class, null);
        List<AlarmData> day = alarms();
        assertEquals(15, day.size());
        // With wake-up at 7:30 and sleep at 22:00, reminders fall every hour from 7:30 while not
        // past 22:00, so 7:30 to 21:30 makes 15, each enabled on every day of its repeat array.
        assertEquals("07:30", hhmm(day.get(0)));
        assertEquals("21:30", hhmm(day.get(14)));
        assertTrue(day.stream().allMatch(a -> a.isEnabled() && !Arrays.toString(a.getRecurringDays()).contains("false")));
        // The number of reminders is stored under drink_water_remind_number.
        assertEquals(15, prefs().getInt("drink_water_remind_number", 0));

        AlarmScheduler.getInstance().clearAlarms();
        SettingsStore.setWakeUpTime(22, 0);
        SettingsStore.setSleepTime(1, 0);
        AlarmScheduler.getInstance().scheduleReminders();
        // Across midnight, 22:00 to 1:00 gives four reminders with the sleep hour included, listed
        // by clock time so 00:00 and 01:00 come first.
        assertEquals("[00:00, 01:00, 22:00, 23:00]", alarms().stream().map(RemindersTest::hhmm).collect(Collectors.toList()).toString());
        assertEquals(4, prefs().getInt("drink_water_remind_number", 0));
    }

    @Test
    public void nextTriggerTimeFollowsRepeatDays() {
        // Both times sit on a whole minute, one just passed and one two minutes ahead, so the
        // alarm's hour and minute reproduce them exactly.
        Calendar passed = minuteAt(-60_000);
        Calendar later = minuteAt(120_000);
        // No repeat day and a time already passed: tomorrow.
        assertEquals(plusDays(passed, 1), trigger(passed, -1));
        // The repeat-day index is DAY_OF_WEEK − 1, so Sunday, which is 1, is index 0; repeating
        // only today once today's time has passed gives next week.
        assertEquals(plusDays(passed, 7), trigger(passed, passed.get(Calendar.DAY_OF_WEEK) - 1));
        // DAY_OF_WEEK % 7 is tomorrow's index: Saturday, 7, gives 0, which is Sunday.
        assertEquals(plusDays(passed, 1), trigger(passed, passed.get(Calendar.DAY_OF_WEEK) % 7));
        // A time still ahead with no repeat day rings today.
        assertEquals(later.getTimeInMillis(), trigger(later, -1));
    }

    @Test
    public void durationTextRoundsToMinutesAndCarries() {
        Context c = app();
        // Durations round to the nearest minute: 30,499 ms is under half a minute, while 30,500 ms
        // rounds up to 1 min.
        assertEquals("less than 1 min", DurationFormatter.formatDuration(c, 30_499, true));
        assertEquals("1 min", DurationFormatter.formatDuration(c, 30_500, true));
        // 1 h 59 min 40 s rounds to 2 h 0 min and the zero minutes are dropped; 86,385 s rounds up
        // to 24 h, which carries into 1 d.
        assertEquals("2 h", DurationFormatter.formatDuration(c, (3600 + 59 * 60 + 40) * 1000L, true));
        assertEquals("1 d", DurationFormatter.formatDuration(c, (86_400 - 15) * 1000L, true));
        // 90,061,000 ms is 1 d 1 h 1 min 1 s; the long form spells the units out and joins the
        // last one with "and".
        assertEquals("1 d 1 h 1 min", DurationFormatter.formatDuration(c, 90_061_000L, true));
        assertEquals("1 day, 1 hour and 1 minute", DurationFormatter.formatDuration(c, 90_061_000L, false));
        assertEquals("2 days and 3 minutes", DurationFormatter.formatDuration(c, (2 * 86_400 + 180) * 1000L, false));
    }

    @Test
    public void addReminderRefusesEmptyOrOutOfRangeTime() throws Exception {
        start(MainActivity.class, null);
        AlarmClockActivity list = start(AlarmClockActivity.class, null);
        click(list.findViewById(R.id.right_icon));
        Dialog add = ShadowDialog.getLatestDialog();
        // Each entry is an hour, a minute and the name of the expected error string: an empty
        // minute, hour 24 and minute 60 are all refused.
        String[][] refused = {{"7", "", "time_empty_err"}, {"24", "0", "time_set_err"}, {"23", "60", "time_set_err"}};
        for (String[] entry : refused) {
            ((EditText) add.findViewById(R.id.edit_hour)).setText(entry[0]);
            ((EditText) add.findViewById(R.id.edit_min)).setText(entry[1]);
            click(add.findViewById(R.id.tv_yes));
            // getIdentifier looks the error string up by its resource name.
            assertEquals(list.getString(list.getResources().getIdentifier(entry[2], "string", list.getPackageName())),
                    ShadowToast.getTextOfLatestToast());
            assertTrue(add.isShowing());
        }
        // The refused entries add nothing to the 15 defaults.
        assertEquals(15, alarms().size());
        ((EditText) add.findViewById(R.id.edit_min)).setText("59");
        ((EditText) add.findViewById(R.id.edit_hour)).setText("23");
        click(add.findViewById(R.id.tv_yes));
        assertFalse(add.isShowing());
        // 23:59 is accepted and, as the latest time, ends up at index 15, the end of the list.
        assertEquals("23:59", hhmm(alarms().get(15)));
    }

    // ---- helpers ----

    private static Calendar minuteAt(long offsetMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() + offsetMillis);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static long plusDays(Calendar c, int days) {
        // Works on a clone so the caller's calendar stays as it was; adding calendar days keeps
        // the clock time across a daylight-saving change.
        Calendar copy = (Calendar) c.clone();
        copy.add(Calendar.DAY_OF_MONTH, days);
        return copy.getTimeInMillis();
    }

    private static long trigger(Calendar at, int onlyDay) {
        AlarmData alarm = AlarmData.builder().setHour(at.get(Calendar.HOUR_OF_DAY)).setMinute(at.get(Calendar.MINUTE)).build();
        // A negative onlyDay leaves the repeat days as the builder sets them; otherwise that one
        // day is turned on.
        if (onlyDay >= 0) {
            alarm.setRecurring(onlyDay, true);
        }
        alarm.recalculate();
        return alarm.getNextTriggerTime();
    }

    private static String hhmm(AlarmData alarm) {
        return String.format("%02d:%02d", alarm.getHour(), alarm.getMinute());
    }

    private static void clearAlarmManager() {
        AlarmManager manager = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // Cancels each entry through AlarmManager itself, so the shadow's list ends up empty.
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled()) {
            manager.cancel(alarm.operation);
        }
    }

    private static ServiceController<AlarmRingtoneService> ring(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Firing the entry sends its pending intent, which must start AlarmRingtoneService; the
        // service is then built with that intent and given start id 1.
        alarmManager().fireAlarm(alarm);
        Intent intent = shadowOf(app()).getNextStartedService();
        assertEquals(AlarmRingtoneService.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(AlarmRingtoneService.class, intent).create().startCommand(0, 1);
    }

    private static List<WaterRecord> records() {
        try {
            // Queried on another thread because Room refuses the main thread the test runs on; any
            // failure fails the test as an AssertionError.
            return Executors.newSingleThreadExecutor().submit(() -> DrinkWaterRecordDb.getInstance(app())
                    .getRecordDao().getRecordsBetween(0, Long.MAX_VALUE)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Prefix of the internal sounds' URIs: SOUND + 1 names media row 1.
     */
    private static final String SOUND = "content://media/internal/audio/media/";
    private static final String SONG = "content://media/external/audio/media/7";

    /** The device's media store: two alarm sounds and one music file usable as a ringtone. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Each row is an id, a title, a volume name and an alarm flag, with 1 marking an alarm
         * sound.
         */
        private static final Object[][] ROWS = {
                {1L, "Bright Morning", "internal", 1}, {2L, "Gentle Chime", "internal", 1}, {7L, "My Song", "external", 0}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Without a projection, the cursor has _id and title columns.
            String[] columns = projection != null ? projection : new String[]{"_id", "title"};
            MatrixCursor cursor = new MatrixCursor(columns);
            String last = uri.getLastPathSegment();
            for (Object[] row : ROWS) {
                boolean alarm = (int) row[3] == 1;
                if (!row[2].equals(uri.getPathSegments().get(0))
                        || (last.matches("\\d+") && !last.equals(String.valueOf(row[0])))
                        || (selection != null && selection.contains("is_alarm") && !alarm)
                        || (selection != null && selection.contains("is_ringtone") && alarm)) {
                    continue;
                }
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // _id gets the row id, any column whose name starts with title gets the title,
                    // and every other column is null.
                    values[i] = columns[i].equals("_id") ? row[0] : columns[i].startsWith("title") ? row[1] : null;
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Every URI reports the same audio type.
         */
        @Override public String getType(Uri uri) { return "audio/ogg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static List<MediaPlayer> mediaSetup() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Every data source reports 60 s of audio with no preparation delay, so players can be
        // prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer created from here on; playing searches this list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    private static boolean playing(List<MediaPlayer> players, String uri) {
        // True when some player is started and has the given URI as its data source.
        return players.stream().anyMatch(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED
                && DataSource.toDataSource(uri).equals(shadowOf(p).getDataSource()));
    }

    private Activity openForResult(Activity from, int id) throws Exception {
        click(from.findViewById(id));
        // peek leaves the request queued, so returnResult can take it later with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static void returnResult(Activity to, Activity from) {
        // The screen must have finished before its result goes back; the result is delivered to
        // the waiting screen with the request's own intent, then the looper is idled.
        assertTrue(from.isFinishing());
        ShadowActivity.IntentForResult request = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private AlarmDetailActivity openDetail(Activity list, RecyclerView rv, int position) {
        click(row(rv, position));
        // The row's click starts the detail screen, which is then built from that same intent.
        return start(AlarmDetailActivity.class, shadowOf(list).getNextStartedActivity());
    }

    private static AlarmData find(long id) {
        // Null when no stored alarm has the id, as after a delete.
        return alarms().stream().filter(a -> a.getId() == id).findFirst().orElse(null);
    }

    private static ShadowAlarmManager.ScheduledAlarm scheduledFor(long id) {
        // Only entries whose pending intent starts a foreground service count, so the ringing
        // entry is found and any other pending intent with the same code is passed by.
        return scheduled().stream().filter(a -> shadowOf(a.operation).getRequestCode() == id
                && shadowOf(a.operation).isForegroundService()).findFirst().orElse(null);
    }


    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Built visible and recorded for tearDown, then the looper is idled so posted work has
        // run.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup().visible();
        started.add(c);
        idle();
        return c.get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static View row(RecyclerView rv, int position) {
        // Idles first so the list has bound its rows; a row that is not laid out yields null here.
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        // The app's own preferences file, read directly to check what the code under test wrote.
        return app().getSharedPreferences("sp_drink_water", Context.MODE_PRIVATE);
    }

    private static List<AlarmData> alarms() {
        return AlarmScheduler.getInstance().getAllAlarms();
    }

    private static ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Every entry the shadow AlarmManager holds.
     */
    private static List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        return alarmManager().getScheduledAlarms();
    }
}
