/*
 * Callbacks for chart visibility, touched point updates with volume, reset and refresh.
 */
package com.ixsaren.jcstock.stockchart;

public interface ChartListener {
    void onVisibilityChanged(boolean isShow);
    void onPointUpdated(ChartPoint point, ChartPoint prePoint, VolumePoint volumePoint, float touchedX);
    void onReset();
    void onRefresh();
}
