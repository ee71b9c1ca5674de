/*
 * Keeps the list of volume points and the tallest bar's height for scaling the volume panel.
 * computeMax scans an index window for the largest getPrice() among non-null points. When the
 * stored max is still 0, getMax runs that scan over the whole list through ensureRange. The
 * mutators refresh count but not the max.
 */
package com.ixsaren.jcstock.stockchart;

import android.graphics.Color;

import java.util.ArrayList;

public class VolumeSeries {
    protected static final int POSITIVE_COLOR = Color.rgb(29, 190, 95);
    protected static final int NEGATIVE_COLOR = Color.rgb(242, 73, 87);

    /**
     * minValue is only ever assigned Float.MAX_VALUE, so the second test always holds and every
     * call rescans points 0 to count-1.
     */
    public void ensureRange() {
        if (Float.compare(this.maxValue, Float.MIN_VALUE) == 0 || Float.compare(this.minValue, Float.MAX_VALUE) == 0) {
            computeMax(0, this.count - 1);
        }
    }

    /**
     * The scan starts from 0, so the result is never negative: 1200, 3400 and 900 give 3400.
     * Float.compare ranks NaN above all values, so a NaN entry becomes the max. An empty window
     * leaves 0.
     */
    public void computeMax(int first, int last) {
        if (null == this.points)
            return;
        float max = this.runningMax;

        if (first >= last) {
            first = last;
        }

        for (int i = first; i <= last; ++i) {
            if (i < 0 || i >= this.points.size()) {
                continue;
            }
            VolumePoint point = this.points.get(i);
            if (point == null) {
                continue;
            }
            float temp = point.getPrice();
            if (Float.compare(temp, max) > 0) {
                max = temp;
            }
        }
        this.maxValue = max;
    }

    public void clear() {
        if (null != this.points) {
            this.points.clear();
        }

        this.count = 0;
        this.maxValue = this.runningMax;
        this.minValue = this.initialMax;
    }

    VolumePoint getPoint(int index) {
        if (null == this.points || index < 0 || index > this.points.size() - 1) {
            return null;
        } else {
            return this.points.get(index);
        }
    }

    public int size() {
        if (null == this.points) {
            return 0;
        }
        return this.points.size();
    }

    /**
     * maxValue starts at 0 and clear resets it to runningMax (0), so a max still at 0 is computed
     * here over all points.
     */
    public float getMax() {
        if (Float.compare(this.maxValue, this.runningMax) == 0) {
            ensureRange();
        }
        return this.maxValue;
    }

    public void setPoints(ArrayList<VolumePoint> points) {
        this.points = points;
        this.count = size();
    }

    /**
     * When last is set and a list exists, the new points go in front of the current ones;
     * otherwise the argument replaces the list.
     */
    public void addPoints(ArrayList<VolumePoint> points, boolean last) {
        if (null != this.points && last) {
            this.points.addAll(0, points);
        } else {
            this.points = points;
        }
        this.count = size();
    }

    public void replaceLast(ArrayList<VolumePoint> points) {
        if (null != this.points && this.points.size() > 0) {
            this.points.remove(this.points.size() - 1);
            this.points.addAll(points);
        } else {
            this.points = points;
        }
        this.count = size();
    }

    public void resetPoints(ArrayList<VolumePoint> points) {
        this.points = points;
        this.count = size();
    }

    protected ArrayList<VolumePoint> points;
    private float initialMax = Float.MAX_VALUE;
    private float runningMax = 0;
    private float maxValue = 0;
    private float minValue = Float.MAX_VALUE;
    int count = 0;
}
