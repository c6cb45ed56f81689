// Stand-in for MPAndroidChart's BarChart (not on Maven Central): a plain view so the
// driver modules' layouts inflate; nothing in the project calls its members.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
