/*
 * Callback base for indicator charts: position changes must be handled, while indicator and entity
 * changes default to no-ops.
 */
package com.ixsaren.jcstock.stockchart;

import com.ixsaren.jcstock.module.Constant;

/**
 * 指标改变事件
 *
 */
public abstract class IndicatorListener {
    public abstract void onPositionChanged(int pos);

    /**
     * 指标改变事件
     *
     * @param type
     */
    public void onIndicatorChanged(Constant.KLineIndicatorType type) {
    }

    /**
     * 某个实体改变
     *
     * @param entity
     */
    public void onEntityChanged(KLineEntity entity) {
    }
}
