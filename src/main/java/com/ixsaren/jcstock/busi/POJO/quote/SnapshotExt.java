package com.ixsaren.jcstock.busi.POJO.quote;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * All four fields may be null. last here is a Double while SnapshotBasicInfo.last is a Float, so
 * copying one into the other needs an explicit conversion that can drop digits.
 */
public final class SnapshotExt implements Serializable {
    @Nullable2
    private Double last;
    @Nullable2
    private String marketSession;
    @Nullable2
    private Double netChange;
    @Nullable2
    private Double pctChange;

    @Nullable2
    public final Double getLast() {
        return this.last;
    }

    @Nullable2
    public final String getMarketSession() {
        return this.marketSession;
    }

    @Nullable2
    public final Double getNetChange() {
        return this.netChange;
    }

    @Nullable2
    public final Double getPctChange() {
        return this.pctChange;
    }

    public final void setLast(@Nullable2 Double last) {
        this.last = last;
    }

    public final void setMarketSession(@Nullable2 String marketSession) {
        this.marketSession = marketSession;
    }

    public final void setNetChange(@Nullable2 Double netChange) {
        this.netChange = netChange;
    }

    public final void setPctChange(@Nullable2 Double pctChange) {
        this.pctChange = pctChange;
    }
}
