/*
 * Holds an ordered list of chart series and folds incoming series into it by name. appendOrAdd
 * puts the new points in front of a same-named series, mergeOrAdd swaps that series' last point
 * for the new points, and replaceOrAdd replaces its list outright. When no existing series
 * matches, each method adds the incoming series as a new entry.
 */
package com.ixsaren.jcstock.stockchart;

import java.util.ArrayList;

public class ChartSeriesList {
    protected ArrayList<ChartSeries> series;

    public ChartSeriesList() {
        series = new ArrayList<ChartSeries>();
    }

    public void addSeries(ChartSeries serie) {
        series.add(serie);
    }

    /**
     * 有同名的series时在其前面追加点，否则添加
     *
     * @param seriesL
     * @param isNew
     */
    public void appendOrAdd(ChartSeries seriesL, boolean isNew) {
        if (series != null && series.size() > 0) {
            // With isNew false the series is added even when one of the same name exists, so
            // duplicates can appear.
            if (isNew) {
                for (int i = 0; i < series.size(); i++) {
                    ChartSeries lso = series.get(i);
                    String szLsoName = lso.getName();
                    // Only the first existing series with an equal non-empty name is used; unnamed
                    // series never match, so an unnamed incoming series is always added.
                    if (szLsoName != null && !szLsoName.isEmpty()) {
                        if (szLsoName.equals(seriesL.getName())) {
                            lso.addPoints(seriesL.getPoints());
                            return;
                        }
                    }
                }
                this.series.add(seriesL);
            } else {
                this.series.add(seriesL);
            }
        } else {
            this.series.add(seriesL);
        }
    }

    /**
     * 找到原先的series，然后将分时update的点覆盖，如果没有，添加。
     *
     * @param seriesL
     */
    public void mergeOrAdd(ChartSeries seriesL) {
        if (series != null && series.size() > 0) {
            for (int i = 0; i < series.size(); i++) {
                ChartSeries lso = series.get(i);
                String szLsoName = lso.getName();
                if (szLsoName != null && !szLsoName.isEmpty()) {
                    if (szLsoName.equals(seriesL.getName())) {
                        // Only the points move into the existing series; seriesL's other settings,
                        // such as its position, are not carried over.
                        lso.mergePoints(seriesL.getPoints());
                        return;
                    }
                }
            }
            this.series.add(seriesL);
        } else {
            this.series.add(seriesL);
        }
    }

    public void replaceOrAdd(ChartSeries seriesL) {
        if (series != null && series.size() > 0) {
            for (int i = 0; i < series.size(); i++) {
                ChartSeries lso = series.get(i);
                String szLsoName = lso.getName();
                if (szLsoName != null && !szLsoName.isEmpty()) {
                    if (szLsoName.equals(seriesL.getName())) {
                        // The existing series takes seriesL's list object itself, so both then
                        // share one list.
                        lso.setPoints(seriesL.getPoints());
                        return;
                    }
                }
            }
            this.series.add(seriesL);
        } else {
            this.series.add(seriesL);
        }
    }

    public void clearSeries() {
        if (this.series != null) {
            this.series.clear();
        }
    }

    public int getSeriesCount() {
        if (this.series == null) {
            return 0;
        }
        return this.series.size();
    }

    ChartSeries getSeries(int index) {
        int ndCount = this.getSeriesCount();
        // An index at or past the series count yields null rather than an exception.
        if (index > ndCount - 1) {
            return null;
        } else {
            return this.series.get(index);
        }
    }
}
