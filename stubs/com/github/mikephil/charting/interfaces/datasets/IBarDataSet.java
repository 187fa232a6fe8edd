// Stand-in for MPAndroidChart's IBarDataSet (com.github.mikephil:MPAndroidChart 3.0.x), a library
// no registry here serves: what the bar chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /**
     * The colour of the bar at index; the colours repeat when there are fewer than bars.
     */
    int getColor(int index);

    boolean isDrawValuesEnabled();
}
