// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil:MPAndroidChart 3.0.x), a library no
// registry here serves: one bar, its position x and its height y.
package com.github.mikephil.charting.data;

public class BarEntry {

    private float x;
    private float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
