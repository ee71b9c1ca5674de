package com.ixsaren.jcstock.stockchart;

/**
 * K线
 *
 */
public abstract class KLineListener {
    /**
     * onScale, onRefresh, onDrawStateChange and onDetach default to no-ops. Only the abstract
     * callbacks must be implemented.
     */
    public void onScale(Double factor) {
    }

    /**
     * 移动到某个点上
     *
     * @param entity
     */
    public abstract void onCrosshairMove(KLineEntity entity);

    /**
     * 点击柱子
     *
     * @param entity
     */
    public abstract void onEntityClick(KLineEntity entity);

    /**
     * 清空事件
     */
    public abstract void onClear();

    /**
     * 追加柱子
     *
     * @param entity
     * @param tail   起始位置还是结束位置
     */
    public abstract void onEntityAppend(KLineEntity entity, boolean tail);

    /**
     * 刷新
     *
     * @param entity
     */
    public abstract void onEntityUpdate(KLineEntity entity);

    /**
     * The boolean flags of append and insert choose the start or end position.
     */
    public abstract void onEntityRemove(KLineEntity entity);

    public void onRefresh() {
    }

    /**
     * 刷洗 插入
     *
     * @param entity
     * @param head
     */
    public abstract void onEntityInsert(KLineEntity entity, boolean head);

    /**
     * 配合 onEntityClick 长按
     *
     * @param entity
     */
    public abstract void onEntityLongPress(KLineEntity entity);

    /**
     * 绘制数据是否改变
     *
     * @param chartDrawing
     * @param chartDrawDone
     */
    public void onDrawStateChange(boolean chartDrawing, boolean chartDrawDone) {
    }

    /**
     * 解除绑定
     */
    public void onDetach() {
    }
}
