/*
 * Plain mutable holder for a reminder window, with a start and an end each given as hour plus
 * minute, and the gap between reminders in minutes.
 */
package com.alvatra.remind.drinkwater.bean;

public class ReminderSettings {
    private int startHour;
    private int endHour;
    /**
     * Setters store any int unchanged. Nothing here keeps hours within 0–23, minutes within 0–59
     * or the interval above zero, and every field starts at 0.
     */
    private int intervalMinutes;
    private int startMinute;

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    public void setIntervalMinutes(int intervalMinutes) {
        this.intervalMinutes = intervalMinutes;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    private int endMinute;

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }
}
