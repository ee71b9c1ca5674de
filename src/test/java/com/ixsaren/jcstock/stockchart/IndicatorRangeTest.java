/*
 * Checks how the MACD, KDJ and BOLL series work out their vertical range over a window of bar
 * indices, with both ends included. The helpers build indicator rows whose fields may be null, so
 * rows with missing values can sit inside the window. Each test calls computeRange and then reads
 * back the bounds it set.
 */
package com.ixsaren.jcstock.stockchart;

import static org.junit.Assert.assertEquals;

import com.ixsaren.jcstock.busi.POJO.klineindex.BOLL;
import com.ixsaren.jcstock.busi.POJO.klineindex.KDJ;
import com.ixsaren.jcstock.busi.POJO.klineindex.MACD;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The K-line indicator panes scale to the bars on screen. */
public class IndicatorRangeTest {

    private static MACD macd(Double diff, Double dea, Double value) {
        MACD m = new MACD();
        m.setDiff(diff);
        m.setDea(dea);
        m.setMacd(value);
        return m;
    }

    private static BOLL boll(Double upper, Double md, Double lower) {
        BOLL b = new BOLL();
        b.setUpper(upper);
        b.setMd(md);
        b.setLower(lower);
        return b;
    }

    @Test
    public void macdPaneIsSymmetricAroundZeroAndSkipsIncompleteRows() {
        MacdSeries series = new MacdSeries();
        series.setMacds(new ArrayList<>(Arrays.asList(
                macd(0.8, -1.2, 0.3), macd(5.0, null, 1.0), macd(-0.4, 0.2, -2.5))));

        // Rows 0 and 1: row 1 has a null dea and is skipped. Row 0's largest magnitude is 1.2,
        // from dea, so the range is -1.2 to 1.2.
        series.computeRange(0, 1);
        assertEquals(1.2, series.getMax(), 1e-9);
        assertEquals(-1.2, series.getMin(), 1e-9);

        // Row 2 adds -2.5, whose magnitude widens both ends to 2.5.
        series.computeRange(0, 2);
        assertEquals(2.5, series.getMax(), 1e-9);
        assertEquals(-2.5, series.getMin(), 1e-9);
    }

    private static KDJ kdj(Double k, Double d, Double j) {
        KDJ x = new KDJ();
        x.setK(k);
        x.setD(d);
        x.setJ(j);
        return x;
    }

    @Test
    public void kdjPaneScalesToTheBarsOnScreenWhenNoneIsBelowZero() {
        KdjSeries series = new KdjSeries();
        series.setKdjs(new ArrayList<>(Arrays.asList(
                kdj(60.0, 50.0, 80.0), kdj(40.0, 45.0, 30.0), kdj(90.0, 70.0, 130.0), kdj(10.0, 20.0, -10.0))));

        // Rows 0 and 1 hold values from 30 to 80, yet the expected minimum is 0 rather than 30.
        // Rows 2 and 3, with J of 130 and -10, lie outside the window and do not count.
        series.computeRange(0, 1);
        assertEquals(80.0, series.getMax(), 1e-9);
        assertEquals(0.0, series.getMin(), 1e-9);
        assertEquals(80.0, series.getMax(), 1e-9);
    }

    @Test
    public void bollPaneCoversBandsAndCandlesAndFallsBackToTheCandleWithoutABand() {
        KLineDataSet bars = new KLineDataSet();
        bars.setEntities(new ArrayList<>(Arrays.asList(
                new KLineEntity(0, 12.0, 9.0, 10.0, 11.0, 10.0, "20240102", ""),
                new KLineEntity(1, 14.0, 8.0, 9.5, 13.0, 11.0, "20240103", ""))));
        BollSeries series = new BollSeries();
        series.setData(new ArrayList<>(Arrays.asList(boll(12.5, 10.5, 9.2), boll(null, null, null))), bars);

        // Bar 0 has a band. Its upper line, 12.5, tops the candle high of 12, and the candle low
        // of 9 is under the lower line of 9.2, so the range is 9 to 12.5.
        series.computeRange(0, 0);
        assertEquals(12.5, series.getHigh(), 1e-9);
        assertEquals(9.0, series.getLow(), 1e-9);

        // Bar 1's band is all null, so the range comes from the candle alone: high 14, low 8.
        series.computeRange(1, 1);
        assertEquals(14.0, series.getHigh(), 1e-9);
        assertEquals(8.0, series.getLow(), 1e-9);
    }
}
