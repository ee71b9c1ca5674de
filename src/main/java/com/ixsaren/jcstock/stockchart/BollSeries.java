/*
 * Caches the vertical price range for drawing Bollinger bands over K-line candles, reading BOLL
 * rows and KLineDataSet entities by the same index. Unset limits are marked by sentinels: high at
 * Float.MAX_VALUE and low at 0. getHigh and getLow call ensureRange, which rescans the whole
 * series only while both limits are still unset. The list mutators replace, prepend to or patch
 * the stored list and refresh count, but the cached limits stay as they were until computeRange or
 * clear runs.
 */
package com.ixsaren.jcstock.stockchart;

import com.ixsaren.jcstock.busi.POJO.klineindex.BOLL;

import java.util.ArrayList;
import java.util.List;

// BOLL序列
public class BollSeries {
    /**
     * k线成交值数据集 索引值对应
     */
    private KLineDataSet klineData;

    public void ensureRange() {
        if (Double.compare(highLimit, minValue) == 0 && Double.compare(lowLimit, maxValue) == 0) {
            computeRange(0, count - 1);
        }
    }

    /**
     * Seeds high with 0 and low with Float.MAX_VALUE. A window with no usable row therefore ends
     * with high 0 and low Float.MAX_VALUE, which no longer match the unset sentinels. Example:
     * upper 12, high 11.5 and close 11 give 12; lower 9, low 9.4 and open 10 give 9.
     */
    public void computeRange(int first, int last) {
        if (null == bolls || null == klineData)
            return;
        double highLimit = maxValue;
        double lowLimit = minValue;

        // A reversed or single-index range scans only index last, and count 0 passes -1, which the
        // loop skips.
        if (first >= last) {
            first = last;
        }

        for (int i = first; i <= last; ++i) {
            if (i < 0 || i >= bolls.size()) {
                continue;
            }

            BOLL boll = bolls.get(i);
            KLineEntity k = klineData.getEntity(i);
            if (boll == null || k == null) {
                continue;
            }

            // 可能为空，没有通道计算出来
            if (boll.getUpper() == null || boll.getLower() == null || boll.getMd() == null) {
                lowLimit = Math.min(k.getLow(), lowLimit);
                highLimit = Math.max(k.getHigh(), highLimit);
                continue;
            }

            double tempLimit = Math.max(boll.getUpper().doubleValue(), k.getHigh());
            highLimit = Math.max(Math.max(k.getClose(), tempLimit), highLimit);

            tempLimit = Math.min(boll.getLower().doubleValue(), k.getLow());
            lowLimit = Math.min(Math.min(k.getOpen(), tempLimit), lowLimit);
        }
        this.highLimit = highLimit;
        this.lowLimit = lowLimit;
    }

    public void clear() {
        if (null != bolls) {
            bolls.clear();
        }

        count = 0;
        highLimit = minValue;
        lowLimit = maxValue;
    }

    BOLL getBoll(int index) {
        if (null == bolls || index < 0 || index > bolls.size() - 1) {
            return null;
        } else {
            return bolls.get(index);
        }
    }

    public int size() {
        if (null == bolls) {
            return 0;
        }
        return bolls.size();
    }

    public double getHigh() {
        if (Double.compare(highLimit, minValue) == 0) {
            ensureRange();
        }
        return highLimit < 0 ? 0 : highLimit;
    }

    public double getLow() {
        if (Double.compare(lowLimit, maxValue) == 0) {
            ensureRange();
        }
        return lowLimit;
    }

    /**
     * Keeps the caller's list itself, so later addBolls, replaceLast and clear change that same
     * list.
     */
    public void setData(ArrayList<BOLL> list, KLineDataSet klineData) {
        this.bolls = list;
        this.klineData = klineData;
        this.count = size();
    }

    public void addBolls(List<BOLL> boll, boolean last) {
        if (null != bolls && last) {
            bolls.addAll(0, boll);
        } else {
            bolls = boll;
        }
        this.count = size();
    }

    public void setKlineData(KLineDataSet klineData) {
        this.klineData = klineData;
    }

    /**
     * Drops the last row and appends the new ones, so [a,b,c] with [c2,d] becomes [a,b,c2,d]; a
     * null or empty list is replaced by the argument.
     */
    public void replaceLast(List<BOLL> boll) {
        if (null != bolls && bolls.size() > 0) {
            bolls.remove(bolls.size() - 1);
            bolls.addAll(boll);
        } else {
            bolls = boll;
        }
        this.count = size();
    }

    protected List<BOLL> bolls;
    private double minValue = Float.MAX_VALUE;
    private double maxValue = 0;
    private double highLimit = minValue;
    private double lowLimit = maxValue;
    int count = 0;
}
