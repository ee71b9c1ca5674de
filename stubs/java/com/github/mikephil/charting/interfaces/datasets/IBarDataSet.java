package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, JitPack only, not served here): a bar series.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
