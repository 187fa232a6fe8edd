/*
 * App settings kept through PrefsHelper against the application context: body data, daily goal,
 * cup amount, wake and sleep times, reminder switches, first-use state and the goal-achieved
 * marker. Several values are derived rather than stored: setting the weight overwrites the goal
 * with weight × 40, the goal defaults to that same product, and the per-drink amount defaults to
 * the goal split over the reminder count. Times are stored as strings formatted by the sp_time_str
 * resource, and the goal-achieved marker is a timestamp checked by calendar day.
 */
package com.alvatra.remind.drinkwater.util;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.R;

import java.util.Calendar;
import java.util.Date;

public class SettingsStore {

    public static void setStature(float stature) {
        PrefsHelper.putFloat(DrinkWaterApplication.getInstance(), "stature", stature);
    }

    /**
     * This overwrites any custom goal, for example 70 × 40 = 2800, so setTotalWaterIntake must be
     * called afterward if a custom goal has to survive.
     */
    public static void setBodyWeight(int weight) {
        PrefsHelper.putInt(DrinkWaterApplication.getInstance(), "body_weight", weight);
        int totalWaterIntake = weight * 40; //default = 2800
        setTotalWaterIntake(totalWaterIntake);
    }

    public static void setSleepTime(int hour, int minute) {
        // The stored text is whatever R.string.sp_time_str formats from hour and minute, and
        // getSleepTime returns that text as is, so readers must parse the same format.
        String timeStr = DrinkWaterApplication.getInstance().getResources().getString(R.string.sp_time_str, hour, minute);
        PrefsHelper.putString(DrinkWaterApplication.getInstance(), "sleep_time", timeStr);
    }

    public static void setAddWaterVolume(String volume) {
        PrefsHelper.putString(DrinkWaterApplication.getInstance(), "add_water_volume", volume);
    }

    public static void setGoalAchievedToday(boolean achieved) {
        //if achieved get currentTimeMillis else 0L
        long millis = achieved ? Calendar.getInstance().getTimeInMillis() : 0L;
        // A timestamp instead of a flag lets isGoalAchievedToday expire it on the next day; 0L
        // falls in 1970 and reads as not achieved.
        PrefsHelper.putLong(DrinkWaterApplication.getInstance(), "is_achieved_today_dink_goal", millis);
    }

    public static int getBodyWeight() {
        // With no weight stored the default is 70, which also drives the default goal of 2800.
        return PrefsHelper.getInt(DrinkWaterApplication.getInstance(), "body_weight", 70);
    }

    public static void setCurrentWaterIntake(int currentWaterIntake) {
        PrefsHelper.putInt(DrinkWaterApplication.getInstance(), "current_water_intake", currentWaterIntake);
    }

    public static void setWakeUpTime(int hour, int minute) {
        String timeStr = DrinkWaterApplication.getInstance().getResources().getString(R.string.sp_time_str, hour, minute);
        PrefsHelper.putString(DrinkWaterApplication.getInstance(), "wake_up_time", timeStr);
    }

    public static void setHourSwitch(boolean isOpen) {
        PrefsHelper.putBoolean(DrinkWaterApplication.getInstance(), "hour_switch", isOpen);
    }

    public static int getCurrentWaterIntake() {
        int currentWaterIntake = PrefsHelper.getInt(DrinkWaterApplication.getInstance(), "current_water_intake");
        // 0 means unset, so the amount is derived as goal / reminder count and then rounded, e.g.
        // 2800 / 6 = 466 by integer division before roundToStandardAmount. A non-zero count must
        // have been stored first, since an unset count reads 0 and dividing by it throws
        // ArithmeticException.
        if (currentWaterIntake == 0) {
            int currentGoal = getTotalWaterIntake();
            int remindNumber = getDrinkWaterRemindNumber();
            currentWaterIntake = DrinkWaterTasks.roundToStandardAmount(currentGoal / remindNumber);
        }
        return currentWaterIntake;
    }

    public static void setDrinkWaterRemindNumber(int number) {
        PrefsHelper.putInt(DrinkWaterApplication.getInstance(), "drink_water_remind_number", number);
    }

    public static void setRemindGoalAchievedLater(boolean later) {
        PrefsHelper.putBoolean(DrinkWaterApplication.getInstance(), "is_remind_goal_achieved_later", later);
    }

    public static int getDrinkWaterRemindNumber() {
        // Reads 0 when never set; getCurrentWaterIntake divides by this value.
        return PrefsHelper.getInt(DrinkWaterApplication.getInstance(), "drink_water_remind_number");
    }

    public static void setSex(int sex) {
        PrefsHelper.putInt(DrinkWaterApplication.getInstance(), "sex", sex);
    }

    public static void setRemindSwitch(boolean isOpen) {
        PrefsHelper.putBoolean(DrinkWaterApplication.getInstance(), "remind_switch", isOpen);
    }

    public static void setTotalWaterIntake(int totalWaterIntake) {
        PrefsHelper.putInt(DrinkWaterApplication.getInstance(), "total_water_intake", totalWaterIntake);
    }

    public static void setUseCustom(boolean useCustom) {
        PrefsHelper.putBoolean(DrinkWaterApplication.getInstance(), "is_use_custom", useCustom);
    }

    public static boolean isHourSwitch() {
        // The hour switch defaults to on, while the remind switch below defaults to off.
        return PrefsHelper.getBoolean(DrinkWaterApplication.getInstance(), "hour_switch", true);
    }

    public static float getStature() {
        return PrefsHelper.getFloat(DrinkWaterApplication.getInstance(), "stature", 180.0F);
    }

    public static boolean isRemindSwitch() {
        return PrefsHelper.getBoolean(DrinkWaterApplication.getInstance(), "remind_switch", false);
    }

    public static String getSleepTime() {
        return PrefsHelper.getString(DrinkWaterApplication.getInstance(), "sleep_time",
                DrinkWaterApplication.getInstance().getResources().getString(R.string.sp_default_sleep_time_str));
    }

    public static long getFirstUseTimeMillis() {
        // Reads 0 until completeFirstUse or recordFirstUseTime runs, so DayStatisticsTask then
        // clips at the 1970 epoch day, which cuts off nothing.
        return PrefsHelper.getLong(DrinkWaterApplication.getInstance(), "first_use_time_millis");
    }

    public static int getTotalWaterIntake() {
        // With no goal stored the default follows the stored weight, giving 70 × 40 = 2800 when
        // neither is set.
        return PrefsHelper.getInt(DrinkWaterApplication.getInstance(), "total_water_intake", getBodyWeight() * 40);
    }

    public static String getWakeUpTime() {
        return PrefsHelper.getString(DrinkWaterApplication.getInstance(), "wake_up_time",
                DrinkWaterApplication.getInstance().getResources().getString(R.string.sp_default_wake_up_time_str));
    }

    public static String getAddWaterVolume() {
        return PrefsHelper.getString(DrinkWaterApplication.getInstance(), "add_water_volume");
    }

    public static boolean isGoalAchievedToday() {
        // Both the stored time and now are split into year, month and day in the default time
        // zone; the result is true only when the stored day is not before today.
        Long timeMillis = PrefsHelper.getLong(DrinkWaterApplication.getInstance(), "is_achieved_today_dink_goal");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int achievedYear = calendar.get(Calendar.YEAR);
        int achievedMonth = calendar.get(Calendar.MONTH);
        int achievedDay = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar calendarToday = Calendar.getInstance();
        calendarToday.setTime(new Date());
        int nowYear = calendarToday.get(Calendar.YEAR);
        int nowMonth = calendarToday.get(Calendar.MONTH);
        int nowDay = calendarToday.get(Calendar.DAY_OF_MONTH);

        //YearMonthDay = CurrentYearMonthDay
        return !(achievedYear < nowYear) && !(achievedMonth < nowMonth) && !(achievedDay < nowDay);
    }

    public static boolean isFirstUse() {
        // Defaults to true, so a fresh install counts as first use until completeFirstUse stores
        // false.
        return PrefsHelper.getBoolean(DrinkWaterApplication.getInstance(), "first_use", true);
    }

    public static Boolean isInsertDefaultAlarmList() {
        return PrefsHelper.getBoolean(DrinkWaterApplication.getInstance(), "is_insert_default_alarm_list");
    }

    public static boolean isRemindGoalAchievedLater() {
        return PrefsHelper.getBoolean(DrinkWaterApplication.getInstance(), "is_remind_goal_achieved_later");
    }

    public static boolean isUseCustom() {
        return PrefsHelper.getBoolean(DrinkWaterApplication.getInstance(), "is_use_custom");
    }

    public static void setInsertDefaultAlarmList() {
        PrefsHelper.putBoolean(DrinkWaterApplication.getInstance(), "is_insert_default_alarm_list", true);
    }

    /**
     * Marks setup as done and stamps the first-use time that DayStatisticsTask clips to; calling
     * it again moves that stamp forward to now.
     */
    public static void completeFirstUse() {
        PrefsHelper.putBoolean(DrinkWaterApplication.getInstance(), "first_use", false);
        recordFirstUseTime();
    }

    public static void recordFirstUseTime() {
        PrefsHelper.putLong(DrinkWaterApplication.getInstance(), "first_use_time_millis", System.currentTimeMillis());
    }

}
