/*
 * Computes a range for the MACD panel that is symmetric about zero. computeRange takes the largest
 * absolute value of diff, dea and macd over an index window, storing it as maxAbs and its negation
 * as minAbs. Zero marks an unset range, so getMax and getMin trigger a full rescan through
 * ensureRange while both are 0. The mutators refresh count only; clear also resets both bounds to
 * 0.
 */
package com.ixsaren.jcstock.stockchart;

import com.ixsaren.jcstock.busi.POJO.klineindex.MACD;

import java.util.ArrayList;
import java.util.List;

// MACD序列
public class MacdSeries {

    public void ensureRange() {
        if (Double.compare(this.maxAbs, 0) == 0 && Double.compare(this.minAbs, 0) == 0) {
            computeRange(0, this.count - 1);
        }
    }

    /**
     * Example: diff -0.8, dea 0.3 and macd 1.2 give maxAbs 1.2 and minAbs -1.2. Rows with any null
     * field are skipped; if none remain, both bounds stay 0 and each getter call scans again.
     */
    public void computeRange(int first, int last) {
        if (null == this.macds)
            return;

        if (first >= last) {
            first = last;
        }

        double highLimit = 0;

        for (int i = first; i <= last; ++i) {
            if (i < 0 || i >= this.macds.size()) {
                continue;
            }

            MACD macd = this.macds.get(i);
            if (macd == null || macd.getDea() == null || macd.getDiff() == null || macd.getMacd() == null) {
                continue;
            }

            double tempLimit = Math.max(Math.abs(macd.getDiff().doubleValue()), Math.abs(macd.getMacd().doubleValue()));
            highLimit = Math.max(Math.max(Math.abs(macd.getDea().doubleValue()), tempLimit), highLimit);
        }
        this.maxAbs = highLimit;
        this.minAbs = -highLimit;
    }

    public void clear() {
        if (null != this.macds) {
            this.macds.clear();
        }

        this.count = 0;
        this.maxAbs = 0;
        this.minAbs = 0;
    }

    MACD getMacd(int index) {
        if (null == this.macds || index < 0 || index > this.macds.size() - 1) {
            return null;
        } else {
            return this.macds.get(index);
        }
    }

    public int size() {
        if (null == this.macds) {
            return 0;
        }
        return this.macds.size();
    }

    public double getMax() {
        if (Double.compare(this.maxAbs, 0) == 0) {
            ensureRange();
        }
        return this.maxAbs < 0 ? 0 : this.maxAbs;
    }

    public double getMin() {
        if (Double.compare(this.minAbs, 0) == 0) {
            ensureRange();
        }
        return this.minAbs > 0 ? 0 : this.minAbs;
    }

    public void setMacds(ArrayList<MACD> macds) {
        this.macds = macds;
        this.count = size();
    }

    /**
     * When last is set and a list exists, the new rows are prepended; otherwise the argument
     * becomes the list, held by reference.
     */
    public void addMacds(List<MACD> macds, boolean last) {
        if (null != this.macds && last) {
            this.macds.addAll(0, macds);
        } else {
            this.macds = macds;
        }
        this.count = size();
    }

    /**
     * Swaps the final row for the given rows, or adopts them when the list is null or empty.
     */
    public void replaceLast(List<MACD> macds) {
        if (null != this.macds && this.macds.size() > 0) {
            this.macds.remove(this.macds.size() - 1);
            this.macds.addAll(macds);
        } else {
            this.macds = macds;
        }
        this.count = size();
    }

    protected List<MACD> macds;
    private double sentinelMin = Float.MAX_VALUE;
    private double sentinelMax = Float.MIN_VALUE;
    private double maxAbs = 0;
    private double minAbs = 0;
    int count = 0;
}
