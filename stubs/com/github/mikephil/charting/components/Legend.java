// Stand-in for MPAndroidChart's Legend (com.github.mikephil:MPAndroidChart 3.0.x), a library no
// registry here serves. The chart draws no legend, so only the switch is kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
