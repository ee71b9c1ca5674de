/*
 * Abstract chart callback base: subclasses must handle data updates, flag changes, start and stop,
 * while the time and value callbacks default to doing nothing.
 */
package com.ixsaren.jcstock.stockchart;

import com.ixsaren.jcstock.busi.POJO.TimeBean;

public abstract class ChartEventHandler {

    public abstract void onDataUpdate(TimeBean time, double touchedX);
    public abstract void onFlagChanged(boolean isAdd);
    public abstract void onStart();
    public abstract void onStop();

    public void onTimeChanged(TimeBean bean) {
    }
    public void onValueChanged(Double value) {
    }
}
