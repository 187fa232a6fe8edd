package com.alvatra.remind.drinkwater.bean;

/**
 * One day of the current week: the day of week (Calendar.DAY_OF_WEEK, 1 = Sunday), the day's
 * summed intake and the day's goal.
 */
public class DailyProgress {
    private int dayOfWeek;
    private int sumWaterIntake;
    private int totalWaterIntake;

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getSumWaterIntake() {
        return sumWaterIntake;
    }

    public void setSumWaterIntake(int sumWaterIntake) {
        this.sumWaterIntake = sumWaterIntake;
    }

    public int getTotalWaterIntake() {
        return totalWaterIntake;
    }

    public void setTotalWaterIntake(int totalWaterIntake) {
        this.totalWaterIntake = totalWaterIntake;
    }
}
