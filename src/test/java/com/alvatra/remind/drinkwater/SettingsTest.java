/*
 * Drives the app's screens under Robolectric: onboarding, the cup picker, the water volume
 * assessment dialog and the statistics screen. Each test checks what they leave in SettingsStore,
 * PrefsHelper, the Room database and the views. Activities come from start, which builds them,
 * keeps their controllers for tearDown and runs pending main-looper work; tearDown also resets
 * singletons so one test's settings don't reach the next. Database work goes through onWorker on a
 * separate thread, and asynchronous updates are awaited with TestSupport.waitUntil. Helpers reach
 * views inside dialogs, fragments and the RecyclerView, laying the list out first so a view holder
 * exists.
 */
package com.alvatra.remind.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.remind.drinkwater.adapter.ChooseCupAdapter;
import com.alvatra.remind.drinkwater.bean.DailyProgress;
import com.alvatra.remind.drinkwater.bean.WaterRecord;
import com.alvatra.remind.drinkwater.db.DrinkWaterRecordDb;
import com.alvatra.remind.drinkwater.db.WaterRecordDao;
import com.alvatra.remind.drinkwater.model.CupItem;
import com.alvatra.remind.drinkwater.ui.Activity.ChooseCupActivity;
import com.alvatra.remind.drinkwater.ui.Activity.DrinkWaterRecordActivity;
import com.alvatra.remind.drinkwater.ui.Activity.MainActivity;
import com.alvatra.remind.drinkwater.ui.Activity.PersonalInfoRecordActivity;
import com.alvatra.remind.drinkwater.ui.fragment.BasicInfoSettingFragment;
import com.alvatra.remind.drinkwater.ui.fragment.TimeSettingFragment;
import com.alvatra.remind.drinkwater.util.DateUtils;
import com.alvatra.remind.drinkwater.util.PrefsHelper;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.alvatra.remind.drinkwater.widget.ProgressView;
import com.alvatra.remind.drinkwater.widget.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** Onboarding, cups, water volume assessment and statistics, and their input rules. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Every controller built by start, so tearDown can close all of a test's activities.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
        // Runs after the activities are closed, so stored settings and the database start fresh in
        // the next test.
        TestSupport.resetSingletons();
    }

    @Test
    public void onboardingStoresProfileAndTimesSetsGoalAndOpensMain() throws Exception {
        PersonalInfoRecordActivity activity = start(new Intent(app(), PersonalInfoRecordActivity.class));
        View basic = fragmentView(activity, BasicInfoSettingFragment.class);
        basic.findViewById(R.id.btn_female).performClick();
        basic.findViewById(R.id.btn_weight).performClick();
        // Five items up on the weight wheel gives the 75 kg asserted below, from the 70 kg default
        // seen in the last test.
        pickOnWheel(5);
        basic.findViewById(R.id.btn_stature).performClick();
        // A negative count drags the other way; ten items back lands on 170 cm.
        pickOnWheel(-10);
        assertEquals("75 kg", text(basic, R.id.tv_bg_down));
        assertEquals("170 cm", text(basic, R.id.tv_bg_middle));

        basic.findViewById(R.id.next).performClick();
        // Runs pending main-looper work so the pager has moved to the times page before it is
        // read.
        idle();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        View times = fragmentView(activity, TimeSettingFragment.class);
        times.findViewById(R.id.btn_early_morning).performClick();
        // Opens a time picker; setTime fills in and confirms the latest dialog.
        setTime(7, 30);
        times.findViewById(R.id.btn_sleep_time).performClick();
        setTime(22, 45);
        // Times are shown in 12-hour form with an AM or PM prefix, so 22:45 reads PM:10:45, while
        // the store keeps 24-hour "22:45".
        assertEquals("AM:07:30", text(times, R.id.tv_bg_up));
        assertEquals("PM:10:45", text(times, R.id.tv_bg_down));
        times.findViewById(R.id.btn_complete).performClick();

        assertEquals(1, PrefsHelper.getInt(app(), "sex"));
        assertEquals(75, SettingsStore.getBodyWeight());
        assertEquals(170f, SettingsStore.getStature(), 0f);
        // The goals asserted in this class fit 40 ml per kg: 75 × 40 = 3000, like 60 × 40 = 2400
        // and 70 × 40 = 2800 below.
        assertEquals(3000, SettingsStore.getTotalWaterIntake());
        assertEquals("07:30", SettingsStore.getWakeUpTime());
        assertEquals("22:45", SettingsStore.getSleepTime());
        // The started intent is only read, not launched, to check that completing onboarding opens
        // MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cupsAddDeleteAndPickSetTheDropVolume() throws Exception {
        MainActivity main = start(new Intent(app(), MainActivity.class));
        main.findViewById(R.id.rl_cup).performClick();
        // The cup screen is built from the intent MainActivity started, as start reads the class
        // from its component.
        ChooseCupActivity cups = start(shadowOf(main).getNextStartedActivity());
        RecyclerView list = cups.findViewById(R.id.recyclerView);
        // The 200ml cup is selected before any pick.
        assertTrue(cupItem(list, "200ml").isSelected());

        addCup(list, "330");
        addCup(list, "450");
        // The list updates asynchronously, so the test waits for the second added cup to appear.
        TestSupport.waitUntil(() -> cupItem(list, "450ml") != null);
        // Added volumes are stored as one string joined by "@", in the order added.
        assertEquals("330@450", SettingsStore.getAddWaterVolume());

        cupView(list, "450ml").performLongClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        // A long click asks for confirmation, naming the volume in ml.
        assertEquals("Delete the 450 ml cup?", text(delete.getWindow().getDecorView(), R.id.tv_content));
        delete.findViewById(R.id.tv_yes).performClick();
        TestSupport.waitUntil(() -> cupItem(list, "450ml") == null);
        // Deleting removes only that volume from the stored string, and the dialog closes.
        assertEquals("330", SettingsStore.getAddWaterVolume());
        assertFalse(delete.isShowing());

        cupView(list, "330ml").performClick();
        // Picking a cup finishes the screen and makes its volume the drop volume shown on the main
        // screen.
        TestSupport.waitUntil(cups::isFinishing);
        assertEquals(330, SettingsStore.getCurrentWaterIntake());
        assertEquals("330 ml", text(main.getWindow().getDecorView(), R.id.tv_current_water_intake));
    }

    @Test
    public void assessmentSetsGoalAndTodaysRecordsTakeIt() throws Exception {
        // One second after the start of today, so the record falls in today's range at any time of
        // day the test runs.
        long today = at(Calendar.getInstance(), 0, 0) + 1000;
        onWorker(() -> {
            dao().insert(record(today, 300, 2800));
            return null;
        });
        MainActivity main = start(new Intent(app(), MainActivity.class));
        View screen = main.getWindow().getDecorView();
        // Waits until the main screen has loaded today's 300 ml record.
        TestSupport.waitUntil(() -> "300 ml".equals(text(screen, R.id.tv_completed_today)));

        main.findViewById(R.id.rl_water_volume_assessment).performClick();
        // Both fields are filled in before confirming, as the assessment reads weight and stature
        // together.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_weight)).setText("60");
        ((EditText) dialog.findViewById(R.id.et_stature)).setText("175");
        dialog.findViewById(R.id.tv_yes).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(60, SettingsStore.getBodyWeight());
        assertEquals(175f, SettingsStore.getStature(), 0f);
        // 60 kg gives a 2400 ml goal, down from the 2800 that today's record was stored with.
        assertEquals(2400, SettingsStore.getTotalWaterIntake());
        // The new goal is also written into today's stored record, and the main screen's target
        // follows.
        TestSupport.waitUntil(() -> todaysRecords().get(0).getTotalWaterIntake() == 2400);
        TestSupport.waitUntil(() -> "2400 ml".equals(text(screen, R.id.tv_target_for_today)));
    }

    @Test
    public void statisticsShowWeekMonthMarksHourlyBarsAndMoveBetweenMonths() throws Exception {
        Calendar now = Calendar.getInstance();
        Calendar lastMonth = Calendar.getInstance();
        // Fixing day 15 gives one known day in the previous month for the mark checked after
        // moving back.
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        lastMonth.add(Calendar.MONTH, -1);
        onWorker(() -> {
            // Two records in hour 8 sum to 800 ml and one at 13:00 adds 1400, so today totals 2200
            // against a 2000 goal.
            dao().insert(record(at(now, 8, 10), 500, 2000));
            dao().insert(record(at(now, 8, 40), 300, 2000));
            dao().insert(record(at(now, 13, 0), 1400, 2000));
            // Last month's day has 300 of 2000 ml, short of its goal.
            dao().insert(record(at(lastMonth, 10, 0), 300, 2000));
            return null;
        });
        DrinkWaterRecordActivity activity = start(new Intent(app(), DrinkWaterRecordActivity.class));
        View screen = activity.getWindow().getDecorView();
        int blue = app().getColor(R.color.blue_progress_bar_color);
        int red = app().getColor(R.color.red_progress_bar_color);

        BarChart chart = activity.findViewById(R.id.today_drink_record);
        TestSupport.waitUntil(() -> chart.getData() != null);
        IBarDataSet bars = chart.getData().getDataSets().get(0);
        // One bar per hour, indexed 0 to 23; hour 8 sums both of its records, and an hour with
        // none, such as 9, is 0.
        assertEquals(24, bars.getEntryCount());
        assertEquals(800f, bars.getEntryForIndex(8).getY(), 0f);
        assertEquals(1400f, bars.getEntryForIndex(13).getY(), 0f);
        assertEquals(0f, bars.getEntryForIndex(9).getY(), 0f);

        RecyclerView week = activity.findViewById(R.id.rv_week_drink_record);
        TestSupport.waitUntil(() -> week.getAdapter().getItemCount() == 7);
        // Advances the main looper by two seconds so delayed work on the week list has run before
        // its cells are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The week starts on Sunday: DAY_OF_WEEK is 1 for Sunday, so Sunday is index 0 and
        // Saturday index 6.
        int todayIndex = now.get(Calendar.DAY_OF_WEEK) - 1;
        DailyProgress todayProgress = (DailyProgress) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) week.getAdapter()).getItem(todayIndex);
        assertEquals(2200, todayProgress.getSumWaterIntake());
        View todayCell = week.findViewHolderForAdapterPosition(todayIndex).itemView;
        assertEquals(new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"}[todayIndex], text(todayCell, R.id.tv_day_of_week));
        // Progress is total over goal, 2200 / 2000 = 1.1, so it can go above 1.
        assertEquals(1.1f, ((ProgressView) todayCell.findViewById(R.id.progress_view)).getProgress(), 0.001f);

        CalendarView calendar = activity.findViewById(R.id.calendar_view);
        String todayKey = key(now);
        // Marks are read from the calendar view's private map, keyed as built by key.
        TestSupport.waitUntil(() -> marks(calendar).containsKey(todayKey));
        // The current month has one mark per day up to today, so the count equals today's day of
        // month.
        assertEquals(now.get(Calendar.DAY_OF_MONTH), marks(calendar).size());
        // Today's 2200 ml meets the 2000 goal and is marked in the blue progress color.
        assertEquals(blue, marks(calendar).get(todayKey).getSchemeColor());
        String title = text(screen, R.id.tv_date);

        activity.findViewById(R.id.iv_left).performClick();
        String[] months = app().getResources().getStringArray(R.array.month_abbreviation_text_array);
        // The title is the month abbreviation and the year; the string array is indexed by the
        // zero-based Calendar month.
        assertEquals(months[lastMonth.get(Calendar.MONTH)] + " " + lastMonth.get(Calendar.YEAR), text(screen, R.id.tv_date));
        TestSupport.waitUntil(() -> marks(calendar).containsKey(key(lastMonth)));
        // A past month carries a mark on every day, including days with no record.
        assertEquals(lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH), marks(calendar).size());
        // The 300 ml day, below its 2000 goal, takes the red color, unlike today's blue.
        assertEquals(red, marks(calendar).get(key(lastMonth)).getSchemeColor());

        activity.findViewById(R.id.iv_right).performClick();
        // Moving forward again restores the title read before moving back.
        assertEquals(title, text(screen, R.id.tv_date));
        TestSupport.waitUntil(() -> marks(calendar).containsKey(todayKey));
    }

    @Test
    public void refusedCupsAndWeightsStoreNothingAndGoalFollowsWeight() throws Exception {
        MainActivity main = start(new Intent(app(), MainActivity.class));
        // With no profile set, the goal is 2800 ml and the weight 70 kg.
        assertEquals(2800, SettingsStore.getTotalWaterIntake());
        main.findViewById(R.id.rl_water_volume_assessment).performClick();
        Dialog assessment = ShadowDialog.getLatestDialog();
        // Empty and zero weights are both refused with a toast; the dialog stays open and nothing
        // is stored.
        for (String weight : new String[]{"", "0"}) {
            ((EditText) assessment.findViewById(R.id.et_weight)).setText(weight);
            assessment.findViewById(R.id.tv_yes).performClick();
            assertEquals("Please enter a correct weight and stature", ShadowToast.getTextOfLatestToast());
            // Cleared so the next round checks a toast raised by its own click.
            ShadowToast.reset();
            assertTrue(assessment.isShowing());
        }
        assertEquals(70, SettingsStore.getBodyWeight());
        assertEquals(2800, SettingsStore.getTotalWaterIntake());
        assessment.dismiss();

        main.findViewById(R.id.rl_cup).performClick();
        ChooseCupActivity cups = start(shadowOf(main).getNextStartedActivity());
        RecyclerView list = cups.findViewById(R.id.recyclerView);
        // Empty and zero volumes are refused as missing, and 250 repeats a cup already in the
        // list.
        for (String[] input : new String[][]{{"", "Please enter a volume"}, {"0", "Please enter a volume"},
                {"250", "This cup already exists"}}) {
            Dialog dialog = addCup(list, input[0]);
            assertEquals(input[1], ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            assertTrue(dialog.isShowing());
            dialog.dismiss();
        }
        // None of the refused volumes was stored, and the list still holds its 11 entries.
        assertEquals("", SettingsStore.getAddWaterVolume());
        assertEquals(11, list.getAdapter().getItemCount());
    }

    private <T extends Activity> T start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // Runs work the activity posted during setup before the caller reads its views.
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DrinkWaterApplication app() {
        return DrinkWaterApplication.getInstance();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type and fails the test if there is
        // none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type);
    }

    /** Drags the open picker's wheel by the given number of items and confirms. */
    private static void pickOnWheel(int items) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.wheel);
        // One wheel item is taken as 40 dp; at density 1, five items is a 200 px drag from y 500
        // up to 300.
        float step = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // The down, move and up events share one downTime, with event times a second apart,
        // forming a single slow drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 500 - items * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 500 - items * step, 0));
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        // Confirming must close the picker before the next button opens another dialog.
        assertFalse(dialog.isShowing());
    }

    private static void setTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // The positive button applies the time just set, and idle lets the screen update its
        // labels.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Dialog addCup(RecyclerView list, String volume) {
        // The Other entry opens the dialog for a new volume, reused for both accepted and refused
        // inputs.
        cupView(list, "Other").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_volume)).setText(volume);
        dialog.findViewById(R.id.tv_yes).performClick();
        idle();
        // Returned so callers can check whether a refused input kept it open.
        return dialog;
    }

    private static CupItem cupItem(RecyclerView list, String label) {
        // Matches labels such as "330ml" and returns null when no cup has that label.
        for (CupItem cup : ((ChooseCupAdapter) list.getAdapter()).getData()) {
            if (label.equals(cup.getLabel())) {
                return cup;
            }
        }
        return null;
    }

    private static View cupView(RecyclerView list, String label) {
        int position = ((ChooseCupAdapter) list.getAdapter()).getData().indexOf(cupItem(list, label));
        // Scrolling alone does not bind the holder; measuring and laying out at the current size
        // does, so the lookup below finds the item's view.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, com.haibin.calendarview.Calendar> marks(CalendarView calendar) {
        try {
            // The private field holds the calendar's marks; a missing field fails the test.
            Field field = CalendarView.class.getDeclaredField("mSchemeDatesMap");
            field.setAccessible(true);
            return (Map<String, com.haibin.calendarview.Calendar>) field.get(calendar);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String key(Calendar day) {
        // Year, then the one-based month and the day with two digits each; Calendar.MONTH 2 on day
        // 5 ends in "0305".
        return String.format("%d%02d%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    private static long at(Calendar day, int hour, int minute) {
        // Works on a clone so the caller's calendar stays unchanged; the time starts at
        // DateUtils.getDayStart of that day before hour and minute are set.
        Calendar time = (Calendar) day.clone();
        time.setTime(DateUtils.getDayStart(day.getTime()));
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        return time.getTimeInMillis();
    }

    private static WaterRecord record(long timestamp, int volume, int goal) {
        WaterRecord record = new WaterRecord();
        record.setTimestamp(timestamp);
        record.setCurrentWaterIntake(volume);
        record.setTotalWaterIntake(goal);
        return record;
    }

    private static WaterRecordDao dao() {
        // Uses the same database instance the app's screens read from.
        return DrinkWaterRecordDb.getInstance(app()).getRecordDao();
    }

    private static List<WaterRecord> todaysRecords() {
        Date now = new Date();
        // Today's range runs from DateUtils day start to day end, read on a worker like every
        // query here.
        return onWorker(() -> dao().getRecordsBetween(DateUtils.getDayStart(now).getTime(), DateUtils.getDayEnd(now).getTime()));
    }

    /** Room refuses the main thread, so database work in the test runs on a worker as the app's does. */
    private static <T> T onWorker(Callable<T> work) {
        try {
            // A new single-thread executor per call; get blocks until the work ends and wraps any
            // failure, turned here into a test failure.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
