/*
 * Caches the vertical range of the KDJ indicator. computeRange takes the largest and smallest of
 * K, D and J over an index window and skips any row with a null value. Both bounds use 0 as their
 * unset marker, and getMax and getMin trigger ensureRange to scan the whole series when needed.
 * The list mutators only update the stored list and count, so the cached range stays unchanged
 * until computeRange or clear runs.
 */
package com.ixsaren.jcstock.stockchart;

import com.ixsaren.jcstock.busi.POJO.klineindex.KDJ;

import java.util.List;

public class KdjSeries {
    /**
     * The unset value for both bounds is 0, so this rescans only while both bounds are still 0.
     */
    public void ensureRange() {
        if (Double.compare(this.maxValue, this.runningMin) == 0 && Double.compare(this.minValue, this.runningMax) == 0) {
            computeRange(0, this.count - 1);
        }
    }

    /**
     * Both running bounds start at 0, so the result always spans 0. K 80, D 70 and J 95 give max
     * 95 and min 0, while a J of -5 pulls min down to -5. A window with no complete row leaves
     * both bounds at 0, so each later getter call rescans.
     */
    public void computeRange(int first, int last) {
        if (null == this.kdjs)
            return;
        double max = this.runningMax;
        double min = this.runningMin;

        // A reversed or single-index range scans only index last, and count 0 passes -1, which the
        // loop skips.
        if (first >= last) {
            first = last;
        }

        for (int i = first; i <= last; ++i) {
            if (i < 0 || i >= this.kdjs.size()) {
                continue;
            }

            KDJ kdj = this.kdjs.get(i);
            if (kdj == null || kdj.getK() == null || kdj.getD() == null || kdj.getJ() == null) {
                continue;
            }

            double d = Math.max(kdj.getK().doubleValue(), kdj.getD().doubleValue());
            max = Math.max(Math.max(kdj.getJ().doubleValue(), d), max);

            d = Math.min(kdj.getK().doubleValue(), kdj.getD().doubleValue());
            min = Math.min(Math.min(kdj.getJ().doubleValue(), d), min);
        }
        this.maxValue = max;
        this.minValue = min;
    }

    public void clear() {
        if (null != this.kdjs) {
            this.kdjs.clear();
        }

        this.count = 0;
        this.maxValue = this.runningMax;
        this.minValue = this.runningMin;
    }

    KDJ getKdj(int index) {
        if (null == this.kdjs || index < 0 || index > this.kdjs.size() - 1) {
            return null;
        } else {
            return this.kdjs.get(index);
        }
    }

    public int size() {
        if (null == this.kdjs) {
            return 0;
        }
        return this.kdjs.size();
    }

    public KdjSeries() {
    }

    public double getMax() {
        if (Double.compare(this.maxValue, this.runningMin) == 0) {
            ensureRange();
        }
        return this.maxValue;
    }

    public double getMin() {
        if (Double.compare(this.minValue, this.runningMax) == 0) {
            ensureRange();
        }
        return this.minValue;
    }

    /**
     * Stores the caller's list, so later addKdjs, replaceLast and clear change that list.
     */
    public void setKdjs(List<KDJ> kdjs) {
        this.kdjs = kdjs;
        this.count = size();
    }

    /**
     * When last is set and a list exists, the new rows are put in front; otherwise the argument
     * replaces the list.
     */
    public void addKdjs(List<KDJ> kdjs, boolean last) {
        if (null != this.kdjs && last) {
            this.kdjs.addAll(0, kdjs);
        } else {
            this.kdjs = kdjs;
        }
        this.count = size();
    }

    public void replaceLast(List<KDJ> kdjs) {
        if (null != this.kdjs && this.kdjs.size() > 0) {
            this.kdjs.remove(this.kdjs.size() - 1);
            this.kdjs.addAll(kdjs);
        } else {
            this.kdjs = kdjs;
        }
        this.count = size();
    }

    protected List<KDJ> kdjs;
    private double runningMin = 0;
    private double runningMax = 0;
    private double maxValue = this.runningMin;
    private double minValue = this.runningMax;
    int count = 0;
}
