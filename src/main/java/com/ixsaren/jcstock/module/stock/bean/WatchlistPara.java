package com.ixsaren.jcstock.module.stock.bean;

import com.ixsaren.jcstock.busi.POJO.StockInfo;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Serializable watchlist entry; all fields are nullable.
 */
public final class WatchlistPara implements Serializable {
    @Nullable2
    private String label;
    /**
     * pin is boxed and may be null.
     */
    @Nullable2
    private Integer pin;
    /**
     * The stock array is kept and returned by reference and may be null.
     */
    @Nullable2
    private StockInfo[] stock_info;

    @Nullable2
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@Nullable2 String label) {
        this.label = label;
    }

    @Nullable2
    public final Integer getPin() {
        return this.pin;
    }

    public final void setPin(@Nullable2 Integer pin) {
        this.pin = pin;
    }

    @Nullable2
    public final StockInfo[] getStock_info() {
        return this.stock_info;
    }

    public final void setStock_info(@Nullable2 StockInfo[] stock_info) {
        this.stock_info = stock_info;
    }
}
