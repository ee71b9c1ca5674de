/*
 * Keeps one named series of chart points and the value range over a chosen index window. Callers
 * supply or grow the point list through setData, setPoints, addPoints or mergePoints. Only setData
 * refreshes the cached count; after the other three, call refreshCount so getPoint and
 * updateExtremes see the new size. updateExtremes scans a window for the largest and smallest
 * nonzero values, and the getters swap in tiny placeholders when none was found.
 */
package com.ixsaren.jcstock.stockchart;

import java.util.ArrayList;

public class ChartSeries {
    private ArrayList<ChartPoint> m_arPoints;
    private int m_nPosition = 0;
    private int m_nType = 0;
    private boolean m_bVisible = false;
    private int m_ndCount = 0;
    private String m_szName;
    private double m_ndMaxValue = 0;
    private double m_ndMinValue = 0;
    /**
     * Search sentinels: updateExtremes starts the max search at m_ndMinLimit and the min search at
     * m_ndMaxLimit, and the getters compare against these same fields to detect an empty result.
     */
    private double m_ndMaxLimit = 100000000;
    private double m_ndMinLimit = -0.01f;
    private double m_ndLastValue = 0;
    private double m_ndPivot = 0;
    private double m_ndScale = 0;

    public void setVisible(boolean bVisible) {
        this.m_bVisible = bVisible;
    }

    public ChartPoint getPoint(int index) {
        // Bounds come from m_ndCount, not the live list size, so points added without a later
        // refreshCount stay out of reach.
        if (index < 0 || index > m_ndCount - 1) {
            return null;
        }
        return m_arPoints.get(index);
    }

    public int getPosition() {
        return m_nPosition;
    }

    /**
     * 数据点计数刷新
     */
    public int refreshCount() {
        if (m_arPoints == null) {
            this.m_ndCount = 0;
        } else {
            this.m_ndCount = m_arPoints.size();
        }
        return this.m_ndCount;
    }

    public ArrayList<ChartPoint> getPoints() {
        return this.m_arPoints;
    }

    public double getMaxValue() {
        // If max still equals the search start, no nonzero point was seen; a window of all zeros
        // leaves max at -0.01 and this returns 0.00001f, while getMinValue returns -0.00001,
        // giving a tiny nonempty range.
        if(Double.compare(m_ndMaxValue, m_ndMinLimit) == 0){
            return 0.00001f;
        }
        return m_ndMaxValue;
    }

    public double getMinValue() {
        if(Double.compare(m_ndMinValue, m_ndMaxLimit) == 0){
            return -0.00001;
        }
        return m_ndMinValue;
    }

    public String getName() {
        if (m_szName == null) {
            return "";
        }
        return m_szName;
    }

    public double getLastValue() {
        return this.m_ndLastValue;
    }

    public void setPosition(int nPosition) {
        this.m_nPosition = nPosition;
    }

    public void setData(ArrayList<ChartPoint> arPoints, int nPosition) {
        this.m_arPoints = arPoints;
        this.m_nPosition = nPosition;
        this.m_ndCount = this.refreshCount();
    }

    public void setType(int nType) {
        this.m_nType = nType;
    }

    public void setMaxValue(float value) {
        this.m_ndMaxValue = value;
    }

    public void setMinValue(float value) {
        this.m_ndMinValue = value;
    }

    public void setName(String szName) {
        this.m_szName = szName;
    }

    public void setLastValue(Double ndValue) {
        this.m_ndLastValue = ndValue;
    }

    /**
     * 添加列表点
     *
     * @param arPoints
     */
    public void addPoints(ArrayList<ChartPoint> arPoints) {
        // Inserts at index 0, so the given points land before the existing ones in their own
        // order; the list must already exist, and the cached count is not updated.
        this.m_arPoints.addAll(0, arPoints);
    }

    public void updateExtremes(int nStartIndex, int i_nEndIndex) {
        // Both indices must lie within the cached count, or the method returns and the previous
        // extremes are kept.
        if (nStartIndex < 0 || nStartIndex > m_ndCount - 1)
            return;
        if (i_nEndIndex < 0 || i_nEndIndex > m_ndCount - 1)
            return;

        int nStart;
        int i_nEnd;
        double nd, i_nsMaxValue;
        double nsMinValue;

        // 最大值从下限开始查找，最小值从上限开始查找
        i_nsMaxValue = m_ndMinLimit;
        nsMinValue = m_ndMaxLimit;

        if (nStartIndex < i_nEndIndex) {
            nStart = nStartIndex;
        } else {
            nStart = i_nEndIndex;
        }
        i_nEnd = i_nEndIndex;

        for (int i = nStart; i <= i_nEnd; i++) {
            ChartPoint cp = m_arPoints.get(i);
            if (cp == null)
                continue;
            nd = cp.getValue();
            // Exact zeros are skipped; values 0, 5.2, 4.8 over indices 0 to 2 give max 5.2 and min
            // 4.8, not min 0.
            if (Double.compare(nd , 0.0f) != 0) { // 判断浮点数是否相等
                if (Double.compare(nd , i_nsMaxValue) > 0)
                    i_nsMaxValue = nd;
                if (Double.compare(nd , nsMinValue) < 0)
                    nsMinValue = nd;
            }
        }

        m_ndMaxValue = i_nsMaxValue;
        m_ndMinValue = nsMinValue;
    }

    public void mergePoints(ArrayList<ChartPoint> i_arPoints) {
        // 取最后一个点
        if (m_arPoints != null && m_arPoints.size() > 0) {
            // 先在原来的series中去掉该点
            m_arPoints.remove(m_arPoints.size()-1);
            // The last old point is replaced by the update: existing a, b, c merged with c2, d
            // gives a, b, c2, d. An empty or absent list just adopts the given list object.
            m_arPoints.addAll(i_arPoints);
        } else	{
            m_arPoints=i_arPoints;
        }
    }

    public void setPoints(ArrayList<ChartPoint> points) {
        m_arPoints=points;
    }
}
