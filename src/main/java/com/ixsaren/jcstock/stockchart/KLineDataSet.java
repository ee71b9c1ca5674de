/*
 * Holds the list of K-line candles and computes the lowest low and highest high over an index
 * window into minValue and maxValue. Indexes are clamped to the list before scanning, and a window
 * with no non-null candle reports 0 for both bounds. The list is held by reference, and none of
 * the setters recompute the range.
 */
package com.ixsaren.jcstock.stockchart;

import java.util.List;

/**
 * K线数据集合
 */
public class KLineDataSet {
    /**
     * These are seeds for computeRange. -Float.MAX_VALUE is the most negative finite float.
     */
    private float runningMin = Float.MAX_VALUE;
    private float runningMax = -Float.MAX_VALUE;
    private float maxValue = 0;
    private float minValue = 0;
    private List<KLineEntity> entities;
    private int count = 0;

    public KLineDataSet() {
    }

    /**
     * Example: lows 9.5 and 10.2 with highs 11 and 12 give min 9.5 and max 12. On an empty list
     * size() is 0, so first and last both become -1 and the loop reads nothing.
     */
    public void computeRange(int first, int last) {
        if (null == this.entities)
            return;

        if (first < 0) {
            first = 0;
        }

        if (last < 0) {
            last = 0;
        }

        // 出界就更新为 第一条或者是最后一条
        if (last > this.size() - 1) {
            last = this.size() - 1;
        }
        if (first > this.size() - 1) {
            first = this.size() - 1;
        }

        float max = this.runningMax;
        float min = this.runningMin;

        if (first >= last) {
            first = last;
        }

        for (int i = first; i <= last; ++i) {
            if (i < 0 || i >= this.entities.size()) {
                continue;
            }
            KLineEntity entity = this.entities.get(i);
            if (entity == null) {
                continue;
            }
            // The negated test also assigns on equal values, which leaves the result unchanged.
            if (!(min < entity.getLow())) {
                min = (float) entity.getLow();
            }

            if (!(max > entity.getHigh())) {
                max = (float) entity.getHigh();
            }
        }

        // A bound still equal to its seed means no candle was read, so it is reported as 0.
        if (Float.compare(max, this.runningMax) == 0) {
            max = 0;
        }
        if (Float.compare(min, this.runningMin) == 0) {
            min = 0;
        }
        this.maxValue = max;
        this.minValue = min;

    }

    /**
     * 清除
     */
    public void clear() {
        this.maxValue = 0;
        this.minValue = 0;

        // This empties the caller's list too, since it is held by reference, then drops it so
        // size() returns 0.
        if (null != this.entities) {
            this.entities.clear();
            this.entities = null;
        }
        this.count = 0;
    }

    public KLineEntity getEntity(int index) {
        if (null == this.entities || index < 0 || index > this.entities.size() - 1) {
            return null;
        } else {
            return this.entities.get(index);
        }
    }

    /**
     * Also refreshes count as a side effect.
     */
    public int size() {
        if (null == this.entities) {
            return 0;
        }
        this.count = this.entities.size();
        return this.count;
    }

    public List<KLineEntity> getEntities() {
        return this.entities;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    public float getMinValue() {
        return this.minValue;
    }

    public void setEntities(List<KLineEntity> entities) {
        this.entities = entities;
    }

    /**
     * When last is set and a list exists, the new candles go in front of the existing ones;
     * otherwise the argument replaces the list.
     */
    public void addEntities(List<KLineEntity> entities, boolean last) {
        if (last && null != this.entities) {
            this.entities.addAll(0, entities);
        } else {
            this.entities = entities;
        }
    }

    public void resetEntities(List<KLineEntity> entities) {
        this.entities = entities;
    }
}
