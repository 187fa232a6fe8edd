/*
 * Prepares statistics-screen data: month calendar marks, an hourly bar chart for today and week
 * statistics. Load methods only start DrinkWaterTasks queries. onNotify turns events 18 (day
 * progress), 10 (today's records) and 17 (week data) into view calls. The hourly chart needs
 * loadHourlyData to run first, because it fills the 24 bars that code 10 adds into.
 */
package com.alvatra.remind.drinkwater.presenter;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.base.BasePresenter;
import com.alvatra.remind.drinkwater.bean.DateProgress;
import com.alvatra.remind.drinkwater.bean.WaterRecord;
import com.alvatra.remind.drinkwater.event.EventMessage;
import com.alvatra.remind.drinkwater.util.DrinkWaterTasks;
import com.alvatra.remind.drinkwater.view.StatisticsView;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class StatisticsPresenter extends BasePresenter<StatisticsView> {

    /**
     * Holds one entry per hour, with x from 0 to 23. Until loadHourlyData fills it, a code-10
     * event makes barEntries.get throw IndexOutOfBoundsException.
     */
    private List<BarEntry> barEntries = new ArrayList<>();

    private com.haibin.calendarview.Calendar createScheme(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendarScheme = new com.haibin.calendarview.Calendar();
        calendarScheme.setYear(year);
        calendarScheme.setMonth(month);
        calendarScheme.setDay(day);
        calendarScheme.setSchemeColor(color);
        calendarScheme.setScheme(text);
        return calendarScheme;
    }

    /**
     * Only starts the month query; the marks are drawn when a code-18 event arrives.
     */
    public void loadMonthMarks(Date month) {
        if (!isViewAttached()) {
            return;
        }
        DrinkWaterTasks.queryMonthProgress(month);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public void loadHourlyData() {
        if (!isViewAttached()) {
            return;
        }

        barEntries.clear();
        // Resetting to zero bars before querying keeps repeated loads from piling onto old sums.
        // Any code-10 event still adds to the bars, so records delivered twice without a reset
        // count twice.
        for (int i = 0; i < 24; i++) {
            barEntries.add(new BarEntry(i, 0));
        }

        DrinkWaterTasks.queryTodayRecords();

    }

    public void loadWeekStatistics() {
        if (!isViewAttached()) {
            return;
        }

        DrinkWaterTasks.queryWeekStatistics();
    }

    @Override
    public void onNotify(final EventMessage msg) {
        switch (msg.getCode()) {
            case 18: {
                // daily records loaded: mark each day by goal completion
                if (!isViewAttached()) {
                    return;
                }

                HashMap<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                List<DateProgress> dayProgressList = (List<DateProgress>) msg.getMessage();
                // A null payload leaves the map empty, and the view still receives that empty map.
                if (dayProgressList != null) {
                    if (dayProgressList != null && dayProgressList.size() > 0) {
                        for (int i = 0; i < dayProgressList.size(); i++) {
                            final int dayGoal = dayProgressList.get(i).getTotalWaterIntake();
                            final int dayIntake = dayProgressList.get(i).getSumWaterIntake();
                            float ratio = 0.0f;
                            // A zero goal gives a ratio of 0, which avoids division by zero
                            // and marks the day red.
                            if (dayGoal == 0) {
                                ratio = 0.0f;
                            } else {
                                // Half the goal is the cut-off: 900 of a 2000 goal gives 0.45 and
                                // is red, while 1000 of 2000 gives exactly 0.5 and is blue.
                                ratio = (float) dayIntake / dayGoal;
                            }
                            int color = ratio < 0.5 ? DrinkWaterApplication.getInstance().getResources().getColor(R.color.red_progress_bar_color) : DrinkWaterApplication.getInstance().getResources().getColor(R.color.blue_progress_bar_color);
                            // The map key is the scheme's toString(), so a repeated date keeps
                            // only the last entry.
                            map.put(createScheme(dayProgressList.get(i).getYear(), dayProgressList.get(i).getMonth(), dayProgressList.get(i).getDay(), color, "假").toString(), createScheme(dayProgressList.get(i).getYear(), dayProgressList.get(i).getMonth(), dayProgressList.get(i).getDay(), color, "假"));
                        }
                    }
                }
                getView().showCalendarMarks(map);
                break;
            }
            case 10: {
                // today's records loaded: sum intake per hour
                if (!isViewAttached()) {
                    return;
                }
                final List<WaterRecord> records = (List<WaterRecord>) msg.getMessage();
                Calendar calendar = Calendar.getInstance();
                for (WaterRecord record : records) {
                    // Hours follow the default time zone, so a record at 14:35 local time adds its
                    // intake to bar 14.
                    calendar.setTimeInMillis(record.getTimestamp());
                    final int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                    final BarEntry barEntry = barEntries.get(hourOfDay);
                    if (barEntry != null) {
                        barEntry.setY(barEntry.getY() + record.getCurrentWaterIntake());
                    }
                }
                getView().showBarChart(barEntries);
                break;
            }
            case 17: {
                if (!isViewAttached()) {
                    return;
                }
                final List records = (List) msg.getMessage();
                // The week payload is passed through unchanged; its element type depends on
                // whoever posts code 17.
                getView().showWeekStatistics(records);
                break;
            }
        }
    }
}
