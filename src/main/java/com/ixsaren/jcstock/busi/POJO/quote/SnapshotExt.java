/*
 * Holds a last price, absolute and percentage change and a market session label as a plain
 * nullable bean that WatchlistStockBasicInfo nests through its ext field; accessors pass values
 * through untouched.
 */
package com.ixsaren.jcstock.busi.POJO.quote;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class SnapshotExt implements Serializable {
    @Nullable
    private Double last;
    /**
     * The session is free text that nothing here checks against a set of values, so callers
     * comparing it must allow for null and unexpected strings.
     */
    @Nullable
    private String marketSession;
    @Nullable
    private Double netChange;
    @Nullable
    private Double pctChange;

    @Nullable
    public final Double getLast() {
        return this.last;
    }

    @Nullable
    public final String getMarketSession() {
        return this.marketSession;
    }

    @Nullable
    public final Double getNetChange() {
        return this.netChange;
    }

    @Nullable
    public final Double getPctChange() {
        return this.pctChange;
    }

    public final void setLast(@Nullable Double last) {
        this.last = last;
    }

    public final void setMarketSession(@Nullable String marketSession) {
        this.marketSession = marketSession;
    }

    public final void setNetChange(@Nullable Double netChange) {
        this.netChange = netChange;
    }

    public final void setPctChange(@Nullable Double pctChange) {
        this.pctChange = pctChange;
    }
}
