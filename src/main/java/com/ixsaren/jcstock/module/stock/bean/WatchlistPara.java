/*
 * Groups a label, a nullable Integer pin and an array of StockInfo entries. The array is stored
 * and returned as the same reference, with no copy.
 */
package com.ixsaren.jcstock.module.stock.bean;

import com.ixsaren.jcstock.busi.POJO.StockInfo;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class WatchlistPara implements Serializable {
    @Nullable
    private String label;
    /**
     * Unboxing a null pin throws NullPointerException, so check it before comparing.
     */
    @Nullable
    private Integer pin;
    @Nullable
    private StockInfo[] stock_info;

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    @Nullable
    public final Integer getPin() {
        return this.pin;
    }

    public final void setPin(@Nullable Integer pin) {
        this.pin = pin;
    }

    @Nullable
    public final StockInfo[] getStock_info() {
        return this.stock_info;
    }

    public final void setStock_info(@Nullable StockInfo[] stock_info) {
        this.stock_info = stock_info;
    }
}
