// Stand-in for MPAndroidChart's Description (com.github.mikephil:MPAndroidChart 3.0.x), a library
// no registry here serves. The chart shows no description text, so only the switch is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
