package com.alvatra.remind.drinkwater.ui.Activity;

import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;

/**
 * Listener for DrinkWaterRecordActivity. onCalendarIntercept returns true for every day passed in,
 * and the click callback does nothing.
 */
class RecordCalendarListener implements CalendarView.OnCalendarInterceptListener {

    final DrinkWaterRecordActivity activity;

    RecordCalendarListener(DrinkWaterRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return true;
    }
}
