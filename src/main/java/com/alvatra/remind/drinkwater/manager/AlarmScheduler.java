/*
 * Singleton that turns the stored wake-up and sleep times into daily recurring alarms and passes
 * alarms to AlarmController to be scheduled or cancelled. The constructor builds an
 * AlarmController, an AlarmStore that wraps it, and an AlarmsTableManager, all from the
 * application instance, so DrinkWaterApplication.onCreate must have run before getInstance() is
 * first called. scheduleReminders creates one alarm per hour through createAlarm, which stores it
 * through saveAlarm and AlarmStore. scheduleAll and updateAlarm schedule enabled alarms and cancel
 * disabled ones, rescheduleEnabled restores only enabled ones, and getAllAlarms reads rows back
 * through the table manager's cursor.
 */
package com.alvatra.remind.drinkwater.manager;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.alarm.data.AlarmCursor;
import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.alarm.data.AlarmStore;
import com.alvatra.remind.drinkwater.alarm.data.AlarmsTableManager;
import com.alvatra.remind.drinkwater.alarm.misc.AlarmController;
import com.alvatra.remind.drinkwater.alarm.misc.AlarmUtils;
import com.alvatra.remind.drinkwater.util.SettingsStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmScheduler {

    private static AlarmScheduler instance;

    private AlarmController alarmController;
    private AlarmsTableManager alarmsTable;
    private AlarmStore alarmStore;


    private AlarmScheduler(){
        ensureInitialized(DrinkWaterApplication.getInstance());
    }

    /**
     * The method-level synchronized lock already admits one caller at a time, so the inner null
     * check never sees a second instance being built.
     */
    public static synchronized AlarmScheduler getInstance(){
        if (instance == null){
            synchronized (AlarmScheduler.class){
                if (instance == null){
                    instance = new AlarmScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * Each dependency is created only while its field is null, so the repeat call from saveAlarm
     * keeps the existing objects. The controller is built first because AlarmStore is constructed
     * with it. All three are built from DrinkWaterApplication.getInstance().
     */
    private void ensureInitialized(Context context) {
        if (alarmController == null) {
            alarmController = new AlarmController(DrinkWaterApplication.getInstance());
        }

        if (alarmStore == null) {
            alarmStore = new AlarmStore(DrinkWaterApplication.getInstance(), alarmController);
        }

        if (alarmsTable == null) {
            alarmsTable = new AlarmsTableManager(DrinkWaterApplication.getInstance());
        }
    }

    /**
     * Builds an enabled alarm for the given hour and minute with the device's default alarm
     * ringtone and the default vibrate setting, marks day indexes 0 to 6 as recurring, and stores
     * it through saveAlarm.
     */
    private void createAlarm( int hour, int minutes) {
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(DrinkWaterApplication.getInstance(),
                RingtoneManager.TYPE_ALARM);

        AlarmData.AlarmDataBuilder builder = AlarmData.builder();
        builder.setHour(hour);
        builder.setMinute(minutes);
        builder.setEnabled(true);
        // When no default alarm ringtone is set, the URI is null and an empty string is stored in
        // its place.
        builder.setRingtone(ringtone == null ? "" : ringtone.toString());

        AlarmData alarmData = builder.build();
        alarmData.setVibrate(AlarmUtils.getDefaultVibrate(DrinkWaterApplication.getInstance()));
        alarmData.setEnabled(true);
        // repeat on every day of the week
        alarmData.setRecurring(0, true);
        alarmData.setRecurring(1, true);
        alarmData.setRecurring(2, true);
        alarmData.setRecurring(3, true);
        alarmData.setRecurring(4, true);
        alarmData.setRecurring(5, true);
        alarmData.setRecurring(6, true);

        saveAlarm(alarmData);
    }


    public void clearAlarms(){
        alarmStore.clearAll();
    }

    public void saveAlarm(AlarmData alarmData){
        ensureInitialized(DrinkWaterApplication.getInstance());
        alarmStore.insertAlarm(alarmData);
    }

    public void scheduleAll(List<AlarmData> allAlarms){
        if (allAlarms != null && allAlarms.size() != 0){
            for (AlarmData alarm : allAlarms){
                if (alarm.isEnabled()){
                    alarmController.scheduleAlarm(alarm);
                }else {
                    alarmController.cancelAlarm(alarm,false);
                }
            }
        }
    }

    // creates one hourly alarm from wake-up time to sleep time
    public void scheduleReminders(){
        // Both settings are split on the colon with the hour first. A value without a colon makes
        // index 1 throw ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        String timeOfWakeUp = SettingsStore.getWakeUpTime();
        String timeOfSleeping = SettingsStore.getSleepTime();

        String[] wakeUpTime =  timeOfWakeUp.split("\\:");
        String[] sleepTime = timeOfSleeping.split("\\:");

        int hourOfWakeUp = Integer.parseInt(wakeUpTime[0]);
        int minuteOfWakeUp = Integer.parseInt(wakeUpTime[1]);

        int hourOfSleep = Integer.parseInt(sleepTime[0]);
        int minuteOfSleep = Integer.parseInt(sleepTime[1]);

        // Both ends use today's date with the hour and minute replaced through the Date setters.
        // Seconds and milliseconds keep the moment each Date was created.
        Calendar current = Calendar.getInstance();
        Date startDate = new Date();
        startDate.setHours(hourOfWakeUp);
        startDate.setMinutes(minuteOfWakeUp);
        current.setTime(startDate);

        Calendar end = Calendar.getInstance();
        Date endDate = new Date();
        endDate.setHours(hourOfSleep);
        endDate.setMinutes(minuteOfSleep);
        end.setTime(endDate);

        // The end moves to the next day whenever the wake hour is not earlier than the sleep hour.
        // Wake 08:00 and sleep 22:00 stays on one day and gives 15 alarms, 08:00 through 22:00.
        // Wake 22:00 and sleep 06:00 gives 9 alarms, 22:00 through 06:00. Equal hours such as
        // 08:00 and 08:30 span a full day and give 25 alarms.
        if (hourOfWakeUp >= hourOfSleep){
            end.add(Calendar.DAY_OF_MONTH,1);
        }

        int counter = 0;

        // The end is inclusive, and each pass adds exactly one hour in milliseconds. Existing
        // alarms are not removed here, so each call inserts a new set unless clearAlarms runs
        // first.
        while (current.getTimeInMillis() <= end.getTimeInMillis()){
            counter ++;
            createAlarm(current.getTime().getHours(),current.getTime().getMinutes());
            current.setTimeInMillis(current.getTimeInMillis() + 60 * 60 * 1000L);
        }

        // The stored count equals the number of alarms created in the loop above.
        SettingsStore.setDrinkWaterRemindNumber(counter);

    }

    /**
     * A null alarm does nothing. Otherwise the enabled flag chooses between scheduling and
     * cancelling, the same rule scheduleAll applies to a list.
     */
    public void updateAlarm(AlarmData alarmData){
        if (alarmData == null){
            return;
        }
        if (alarmData.isEnabled()){
            alarmController.scheduleAlarm(alarmData);
        }else {
            alarmController.cancelAlarm(alarmData,false);
        }
    }



    public AlarmController getAlarmController() {
        return alarmController;
    }

    public AlarmStore getAlarmStore() {
        return alarmStore;
    }



    /**
     * Every row from the table manager's cursor is turned into an AlarmData in cursor order. The
     * cursor is closed after the loop ends.
     */
    public List<AlarmData> getAllAlarms(){
        List<AlarmData> alarms = new ArrayList<AlarmData>();
        AlarmCursor cursor =  alarmsTable.queryAllAlarms();

        while (cursor.moveToNext()){
            alarms.add(cursor.getAlarm());
        }

        cursor.close();
        return alarms;
    }

    /**
     * Rows come from the restore query. Disabled alarms are skipped and are not cancelled, and
     * each enabled one is handed to restoreAlarm.
     */
    public void rescheduleEnabled(){
        AlarmCursor cursor = alarmsTable.queryAlarmsForRestore();

        while (cursor.moveToNext()){
            AlarmData alarm = cursor.getAlarm();
            if (!alarm.isEnabled()){
                continue;
            }
            alarmController.restoreAlarm(alarm);
        }

        cursor.close();
    }
}
