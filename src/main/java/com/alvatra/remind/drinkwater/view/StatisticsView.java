/*
 * Callbacks for showing statistics: a week of DailyProgress entries, calendar marks keyed by
 * string using the calendar library's Calendar type, and MPAndroidChart bar entries.
 */
package com.alvatra.remind.drinkwater.view;

import com.alvatra.remind.drinkwater.base.ActivityProvider;
import com.alvatra.remind.drinkwater.bean.DailyProgress;
import com.github.mikephil.charting.data.BarEntry;
import com.haibin.calendarview.Calendar;

import java.util.List;
import java.util.Map;

public interface StatisticsView extends ActivityProvider {

    void showWeekStatistics(List<DailyProgress> progressList);

    void showCalendarMarks(Map<String, Calendar> markMaps);

    void showBarChart(List<BarEntry> entries);

}
