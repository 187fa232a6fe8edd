/*
 * Shows the drinking history screen: a bar chart of today's intake, a seven-column weekly list and
 * a month calendar with marked days. initData builds and styles the views first, then asks
 * StatisticsPresenter for hourly, weekly and month data. The presenter answers through the
 * StatisticsView callbacks, which hand results to the chart, the adapter or the calendar. Changing
 * the month with the arrows or by swiping updates the title and requests that month's marks
 * through getMonthDate.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.adapter.WeekDrinkWaterRecordRvAdapter;
import com.alvatra.remind.drinkwater.base.BaseActivity;
import com.alvatra.remind.drinkwater.bean.DailyProgress;
import com.alvatra.remind.drinkwater.presenter.StatisticsPresenter;
import com.alvatra.remind.drinkwater.view.StatisticsView;
import com.alvatra.remind.drinkwater.widget.DateAxisFormatter;
import com.alvatra.remind.drinkwater.widget.IntakeAxisFormatter;
import com.alvatra.remind.drinkwater.widget.MultiMonthView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.haibin.calendarview.CalendarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DrinkWaterRecordActivity extends BaseActivity<StatisticsPresenter> implements StatisticsView {


    private WeekDrinkWaterRecordRvAdapter adapter;
    /**
     * Abbreviated month names from a resource array, indexed from 0 for January, so the array
     * needs twelve entries.
     */
    private String[] monthNames;

    BarChart mTodayDrinkRecord;

    RecyclerView mRvWeekDrinkRecord;

    CalendarView mCalendarView;

    TextView mTvDate;
    ImageView mIvLeft;
    ImageView mIvRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drink_water_record;
    }

    @Override
    protected StatisticsPresenter createPresenter() {
        return new StatisticsPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // All setup happens in setupUi; the view fields are expected to be bound before this is
        // called.
        setupUi();
    }

    @Override
    protected int getTitleRes() {
        return R.string.drink_water_record_title;
    }


    private void setupUi() {
        monthNames = getResources().getStringArray(R.array.month_abbreviation_text_array);

        // Views are built before any data is requested, so the adapter and chart exist when the
        // presenter's show callbacks fill them.
        initViews();
        loadCurrentMonth();
    }

    private void setupCalendar() {
        mCalendarView.setMonthView(MultiMonthView.class);
        mCalendarView.scrollToCurrent();
        // Calendar months are 1-based here, so month 3 reads monthNames[2].
        mTvDate.setText(getResources().getString(R.string.month_year,
                monthNames[mCalendarView.getCurMonth() - 1],
                String.valueOf(mCalendarView.getCurYear())));
        // Each month change rewrites the title and requests marks for the new month; the marks
        // come back through showCalendarMarks.
        mCalendarView.setOnMonthChangeListener((year, month) -> {
            mTvDate.setText(getResources().getString(R.string.month_year,
                    monthNames[month - 1], String.valueOf(year)));
            Date monthDate = getMonthDate(year,month);
            presenter.loadMonthMarks(monthDate);
        });
        mCalendarView.setOnCalendarInterceptListener(new RecordCalendarListener(this));
    }

    @Override
    public void showWeekStatistics(List<DailyProgress> weekRecords) {
        adapter.setNewData(weekRecords);
    }

    @Override
    public void showCalendarMarks(Map<String, com.haibin.calendarview.Calendar> marks) {
        mCalendarView.setSchemeDate(marks);
    }

    @Override
    public void showBarChart(List<BarEntry> entities) {
        BarDataSet set = new BarDataSet(entities, "Intake");
        // The two ARGB colours are applied to the bars in turn.
        set.setColors(-1718892034, -1723092227);
        // Per-bar value labels are hidden, so the bars show no numbers.
        set.setDrawValues(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        BarData data = new BarData(dataSets);
        mTodayDrinkRecord.setData(data);
    }


    /**
     * Bound to the left arrow by the view binding; it moves the calendar back one month and logs
     * an analytics event.
     */
    public void clickLeftArrow() {
        mCalendarView.scrollToPre();
        MobclickAgent.onEvent(activity,"month_minus");
    }

    /**
     * Bound to the right arrow; it moves the calendar forward one month and logs its own analytics
     * event.
     */
    public void clickRightArrow() {
        mCalendarView.scrollToNext();
        MobclickAgent.onEvent(activity,"month_plus");
    }

    /**
     * Hourly data and week statistics are requested before the current month is selected.
     */
    private void loadCurrentMonth() {
        presenter.loadHourlyData();
        presenter.loadWeekStatistics();
        // The current year and month are turned into a Date whose day is today's day, clamped to
        // the length of that month.
        Date today = getMonthDate(mCalendarView.getCurYear(),mCalendarView.getCurMonth());
        presenter.loadMonthMarks(today);
    }

    private void initViews() {
        setupTodayChart();
        setupWeekList();
        setupCalendar();
    }

    private void setupTodayChart() {
        Description description = mTodayDrinkRecord.getDescription();
        description.setEnabled(false);

        // At most 60 bars may be on screen before MPAndroidChart stops drawing value labels.
        mTodayDrinkRecord.setMaxVisibleValueCount(60);
        mTodayDrinkRecord.setPinchZoom(false);
        mTodayDrinkRecord.setScaleEnabled(false);
        mTodayDrinkRecord.setDrawBarShadow(false);
        mTodayDrinkRecord.setDrawGridBackground(false);

        XAxis xAxis = mTodayDrinkRecord.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setAxisLineWidth(1.0f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new DateAxisFormatter());
        xAxis.setTextColor(Color.WHITE);
        // Granularity 4 sets a minimum label spacing, but setLabelCount(6, true) then forces
        // exactly six evenly spaced labels.
        xAxis.setGranularity(4);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(6, true);

        YAxis leftAxis = mTodayDrinkRecord.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setValueFormatter(new IntakeAxisFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setAxisLineWidth(1.0f);
        // The left axis starts at 0, so bars grow from zero even when every value is large.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);

        mTodayDrinkRecord.getAxisRight().setEnabled(false);
        // The bars rise over 1500 ms when the data is first drawn.
        mTodayDrinkRecord.animateY(1500);
        mTodayDrinkRecord.getLegend().setEnabled(false);
    }

    private void setupWeekList() {
        // Seven columns put one week's days in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        // The adapter starts with no data; showWeekStatistics later supplies the week's records
        // through setNewData.
        adapter = new WeekDrinkWaterRecordRvAdapter(R.layout.layout_week_drink_water_rv_item, null);

        mRvWeekDrinkRecord.setLayoutManager(layoutManager);
        mRvWeekDrinkRecord.setAdapter(adapter);
    }

    /**
     * Opens this screen from any Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DrinkWaterRecordActivity.class);
        context.startActivity(starter);
    }

    /**
     * Builds a Date in the given year and 1-based month, keeping today's day when that month is
     * long enough. For example, if today is the 31st, then (2023, 2) gives 28 February.
     */
    private Date getMonthDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Today's day is saved before the calendar is moved, because it is the day the result
        // should keep.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // 先设为1号，避免切换到天数较少的月份时日期溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        // Calendar.MONTH is 0-based, so month 2 (February) is stored as 1.
        calendar.set(Calendar.MONTH, month - 1);
        // Without the earlier reset to day 1, a lenient Calendar set to 31 February would roll
        // over into early March.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }
}
