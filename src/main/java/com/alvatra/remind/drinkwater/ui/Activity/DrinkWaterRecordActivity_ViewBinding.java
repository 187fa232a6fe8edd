/*
 * Binds DrinkWaterRecordActivity's chart, list, calendar, date text and arrow views from the
 * inflated layout, and wires the arrows to clickLeftArrow and clickRightArrow. unbind clears the
 * fields and click listeners and may run only once.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.remind.drinkwater.R;
import com.github.mikephil.charting.charts.BarChart;
import com.haibin.calendarview.CalendarView;

public class DrinkWaterRecordActivity_ViewBinding implements Unbinder {
  private DrinkWaterRecordActivity target;

  private View leftArrowView;

  private View rightArrowView;

  public DrinkWaterRecordActivity_ViewBinding(final DrinkWaterRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.mTodayDrinkRecord = Utils.findRequiredViewAsType(source, R.id.today_drink_record, "field 'mTodayDrinkRecord'", BarChart.class);
    target.mRvWeekDrinkRecord = Utils.findRequiredViewAsType(source, R.id.rv_week_drink_record, "field 'mRvWeekDrinkRecord'", RecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'clickLeftArrow'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    // The arrow view is kept so that unbind can detach its click listener.
    leftArrowView = view;
    view.setOnClickListener(new LeftArrowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'clickRightArrow'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    rightArrowView = view;
    view.setOnClickListener(new RightArrowClickListener(this, target));
  }

  @Override
  public void unbind() {
    DrinkWaterRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTodayDrinkRecord = null;
    target.mRvWeekDrinkRecord = null;
    target.mCalendarView = null;
    target.mTvDate = null;
    target.mIvLeft = null;
    target.mIvRight = null;

    // The listeners are removed so the views no longer reference the binding or the activity.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
  }
}
