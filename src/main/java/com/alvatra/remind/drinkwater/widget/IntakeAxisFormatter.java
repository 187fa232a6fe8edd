package com.alvatra.remind.drinkwater.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels the intake axis of the chart in whole millilitres. Example: 500 gives "500ml".
 */
public class IntakeAxisFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return Math.round(value) + "ml";
    }
}
