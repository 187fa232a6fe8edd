package com.alvatra.remind.drinkwater.ui.Activity;

import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.c_2;

/**
 * Listener for DrinkWaterRecordActivity. a(c_2) returns true for every value passed in, and the
 * click callback does nothing.
 */
class RecordCalendarListener implements CalendarView.a_2 {

    final DrinkWaterRecordActivity activity;

    RecordCalendarListener(DrinkWaterRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c_2 record, boolean isClick) {

    }

    @Override
    public boolean a(c_2 record) {
        return true;
    }
}
