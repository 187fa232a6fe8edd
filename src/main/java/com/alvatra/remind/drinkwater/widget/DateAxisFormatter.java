package com.alvatra.remind.drinkwater.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

/**
 * Labels the hour-of-day axis of the intake chart: the value is the hour, rounded, written as
 * "HH:00". Example: 13.9 gives "14:00".
 */
public class DateAxisFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return String.format(Locale.getDefault(), "%02d:00", Math.round(value));
    }
}
