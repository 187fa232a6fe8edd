// Stand-in for MPAndroidChart's XAxis (com.github.mikephil:MPAndroidChart 3.0.x), a library no
// registry here serves: the horizontal axis, drawn below or above the bars.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
