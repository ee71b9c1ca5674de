/*
 * Implements every KLineListener callback as an empty body: the eight abstract ones and onScale. A
 * caller can subclass it and override only the events it needs.
 */
package com.ixsaren.jcstock.stockchart;

/**
 * K线事件回调适配器
 *
 */
public class KLineListenerAdapter extends KLineListener {
    @Override
    public void onScale(Double scale) {
    }

    @Override
    public void onCrosshairMove(KLineEntity item) {

    }

    @Override
    public void onEntityClick(KLineEntity item) {

    }

    @Override
    public void onClear() {

    }

    /**
     * The boolean carries the base class's tail flag.
     */
    @Override
    public void onEntityAppend(KLineEntity item, boolean start) {

    }

    @Override
    public void onEntityUpdate(KLineEntity item) {

    }

    @Override
    public void onEntityRemove(KLineEntity item) {

    }

    @Override
    public void onEntityInsert(KLineEntity item, boolean start) {

    }

    @Override
    public void onEntityLongPress(KLineEntity item) {

    }
}
