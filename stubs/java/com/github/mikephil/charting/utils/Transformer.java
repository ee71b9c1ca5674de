package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;

/**
 * Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, JitPack only, not served here): converts a point on the chart to the values on one y axis.
 */
public class Transformer {
    private final BarLineChartBase<?> chart;
    private final YAxis.AxisDependency axis;

    public Transformer(BarLineChartBase<?> chart, YAxis.AxisDependency axis) {
        this.chart = chart;
        this.axis = axis;
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        return new MPPointD(chart.xValueAt(x), chart.yValueAt(y, axis));
    }
}
