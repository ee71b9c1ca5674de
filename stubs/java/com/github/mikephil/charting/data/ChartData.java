package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, JitPack only, not served here): the series of a chart and their combined ranges (per y axis).
 */
public class ChartData<T extends IDataSet<? extends Entry>> {
    private List<T> sets;
    private float yMax = -Float.MAX_VALUE;
    private float yMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;
    private float xMin = Float.MAX_VALUE;
    private float leftMax = -Float.MAX_VALUE;
    private float leftMin = Float.MAX_VALUE;
    private float rightMax = -Float.MAX_VALUE;
    private float rightMin = Float.MAX_VALUE;

    public ChartData() {
        sets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public ChartData(List<T> dataSets) {
        sets = dataSets;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {
        yMax = leftMax = rightMax = xMax = -Float.MAX_VALUE;
        yMin = leftMin = rightMin = xMin = Float.MAX_VALUE;
        for (T set : getDataSets()) {
            // Each series' own range is worked out again here, so entries changed in place show
            // after notifyDataChanged alone; the library reads the series' stored ranges and needs
            // the series' own notifyDataSetChanged first.
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            yMax = Math.max(yMax, set.getYMax());
            yMin = Math.min(yMin, set.getYMin());
            xMax = Math.max(xMax, set.getXMax());
            xMin = Math.min(xMin, set.getXMin());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                leftMax = Math.max(leftMax, set.getYMax());
                leftMin = Math.min(leftMin, set.getYMin());
            } else {
                rightMax = Math.max(rightMax, set.getYMax());
                rightMin = Math.min(rightMin, set.getYMin());
            }
        }
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    public List<T> getDataSets() {
        return sets;
    }

    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        return index < 0 || index >= sets.size() ? null : sets.get(index);
    }

    public void addDataSet(T d) {
        if (d != null) {
            sets.add(d);
            calcMinMax();
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    /** Range of the series on one axis; an axis without series takes the other's. */
    public float getYMin(YAxis.AxisDependency axis) {
        float left = leftMin == Float.MAX_VALUE ? rightMin : leftMin;
        float right = rightMin == Float.MAX_VALUE ? leftMin : rightMin;
        return axis == YAxis.AxisDependency.LEFT ? left : right;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float left = leftMax == -Float.MAX_VALUE ? rightMax : leftMax;
        float right = rightMax == -Float.MAX_VALUE ? leftMax : rightMax;
        return axis == YAxis.AxisDependency.LEFT ? left : right;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(highlight.getX(), highlight.getY());
    }

    public void setDrawValues(boolean enabled) {
        for (T set : getDataSets()) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : getDataSets()) {
            set.setValueFormatter(formatter);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : getDataSets()) {
            set.setValueTextColor(color);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : getDataSets()) {
            set.setValueTextSize(size);
        }
    }
}
