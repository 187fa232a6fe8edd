/*
 * Plain holder with a getter and setter for each of its five int fields; nothing here checks the
 * values, so keeping month 1-based is left to whoever fills it.
 */
package com.alvatra.remind.drinkwater.bean;

/**
 * One calendar day (month 1-based): the day's summed intake and the day's goal.
 */
public class DateProgress {
    private int year;
    /**
     * Unlike java.util.Calendar.MONTH, which is 0-based, so a value taken from a Calendar needs
     * one added.
     */
    private int month;
    private int day;
    private int sumWaterIntake;
    /**
     * The day's goal, despite the name; set beside sumWaterIntake to compare the two.
     */
    private int totalWaterIntake;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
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
