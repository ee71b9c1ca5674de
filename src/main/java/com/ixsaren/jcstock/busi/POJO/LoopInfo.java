/*
 * Pairs a boxed integer interval with a LoopItem.LoopItemList of items, both exposed through plain
 * getters and setters.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class structure, and adding or
 * changing fields changes that value.
 */
public class LoopInfo implements Serializable {
    private Integer interval;
    private LoopItem.LoopItemList item;

    public Integer getInterval() {
        return interval;
    }

    public LoopItem.LoopItemList getItem() {
        return item;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setItem(LoopItem.LoopItemList item) {
        this.item = item;
    }
}
