/*
 * Caches the vertical range of three RSI lines. computeRange takes the highest and lowest of rsi1,
 * rsi2 and rsi3 over an index window and skips rows with a null value. The unset markers are 200
 * for maxValue and 0 for minValue. The getters call ensureRange, which rescans the whole series
 * when either bound still equals its marker. The mutators refresh count only; clear restores both
 * markers.
 */
package com.ixsaren.jcstock.stockchart;

import com.ixsaren.jcstock.busi.POJO.klineindex.RSI;

import java.util.List;

public class RsiSeries {

    /**
     * A computed min of exactly 0 equals its marker, so a series containing an RSI of 0 rescans on
     * each getMin call.
     */
    public void ensureRange() {
        if (Double.compare(this.maxValue, this.runningMin) == 0 || Double.compare(this.minValue, this.runningMax) == 0) {
            computeRange(0, this.count - 1);
        }
    }

    /**
     * The scan seeds max with 0 and min with 200, so values 30, 55 and 70 give max 70 and min 30.
     * With no complete row the result is max 0 and min 200, which differ from the markers, so no
     * further rescan happens.
     */
    public void computeRange(int first, int last) {
        if (null == this.rsis)
            return;
        double max = this.runningMax;
        double min = this.runningMin;

        if (first >= last) {
            first = last;
        }

        for (int i = first; i <= last; ++i) {
            if (i < 0 || i >= this.rsis.size()) {
                continue;
            }

            RSI rsi = this.rsis.get(i);
            if (rsi == null || rsi.getRsi1() == null || rsi.getRsi2() == null || rsi.getRsi3() == null) {
                continue;
            }

            double d = Math.max(rsi.getRsi1().doubleValue(), rsi.getRsi2().doubleValue());
            max = Math.max(Math.max(rsi.getRsi3().doubleValue(), d), max);

            d = Math.min(rsi.getRsi1().doubleValue(), rsi.getRsi2().doubleValue());
            min = Math.min(Math.min(rsi.getRsi3().doubleValue(), d), min);
        }
        this.maxValue = max;
        this.minValue = min;
    }

    public void clear() {
        if (null != this.rsis) {
            this.rsis.clear();
        }

        this.count = 0;
        this.maxValue = this.runningMin;
        this.minValue = this.runningMax;
    }

    RSI getRsi(int index) {
        if (null == this.rsis || index < 0 || index > this.rsis.size() - 1) {
            return null;
        } else {
            return this.rsis.get(index);
        }
    }

    public int size() {
        if (null == this.rsis) {
            return 0;
        }
        return this.rsis.size();
    }

    public RsiSeries() {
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

    public void setRsis(List<RSI> rsis) {
        this.rsis = rsis;
        this.count = size();
    }

    public void addRsis(List<RSI> rsis, boolean last) {
        if (null != this.rsis && last) {
            this.rsis.addAll(0, rsis);
        } else {
            this.rsis = rsis;
        }
        this.count = size();
    }

    /**
     * Replaces the final row with the given rows, or adopts them when the list is null or empty.
     */
    public void replaceLast(List<RSI> rsis) {
        if (null != this.rsis && this.rsis.size() > 0) {
            this.rsis.remove(this.rsis.size() - 1);
            this.rsis.addAll(rsis);
        } else {
            this.rsis = rsis;
        }
        this.count = size();
    }

    protected List<RSI> rsis;
    private double runningMin = 200;
    private double runningMax = 0;
    private double maxValue = this.runningMin;
    private double minValue = this.runningMax;
    int count = 0;
}
