package com.ixsaren.jcstock.busi.POJO.quote;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Unlike SnapshotBasicInfo, the symbol and exchange ids sit in the nested symbolInfo. That object
 * may be null, so check it before reaching through it. Every other field may be null as well.
 */
public final class WatchlistStockBasicInfo implements Serializable {
    @Nullable2
    private String delayType;
    @Nullable2
    private SnapshotExt ext;
    /**
     * This is a Double here, but SnapshotBasicInfo keeps last as a Float. Converting to that class
     * can lose digits beyond about seven significant places.
     */
    @Nullable2
    private Double last;
    @Nullable2
    private String locationStatus;
    @Nullable2
    private Double marketCap;
    @Nullable2
    private Double netChange;
    @Nullable2
    private Double pctChange;
    @Nullable2
    private SymbolInfoBean symbolInfo;
    @Nullable2
    private Double turnover;
    @Nullable2
    private Double turnoverRate;
    @Nullable2
    private Double volume;
    @Nullable2
    private Double ytdPctChange;

    @Nullable2
    public final String getDelayType() {
        return this.delayType;
    }

    @Nullable2
    public final SnapshotExt getExt() {
        return this.ext;
    }

    @Nullable2
    public final Double getLast() {
        return this.last;
    }

    @Nullable2
    public final String getLocationStatus() {
        return this.locationStatus;
    }

    @Nullable2
    public final Double getMarketCap() {
        return this.marketCap;
    }

    @Nullable2
    public final Double getNetChange() {
        return this.netChange;
    }

    @Nullable2
    public final Double getPctChange() {
        return this.pctChange;
    }

    /**
     * This returns the held reference, so changing the returned bean changes this one too.
     */
    @Nullable2
    public final SymbolInfoBean getSymbolInfo() {
        return this.symbolInfo;
    }

    @Nullable2
    public final Double getTurnover() {
        return this.turnover;
    }

    @Nullable2
    public final Double getTurnoverRate() {
        return this.turnoverRate;
    }

    @Nullable2
    public final Double getVolume() {
        return this.volume;
    }

    @Nullable2
    public final Double getYtdPctChange() {
        return this.ytdPctChange;
    }

    public final void setDelayType(@Nullable2 String delayType) {
        this.delayType = delayType;
    }

    public final void setExt(@Nullable2 SnapshotExt ext) {
        this.ext = ext;
    }

    public final void setLast(@Nullable2 Double last) {
        this.last = last;
    }

    public final void setLocationStatus(@Nullable2 String locationStatus) {
        this.locationStatus = locationStatus;
    }

    public final void setMarketCap(@Nullable2 Double marketCap) {
        this.marketCap = marketCap;
    }

    public final void setNetChange(@Nullable2 Double netChange) {
        this.netChange = netChange;
    }

    public final void setPctChange(@Nullable2 Double pctChange) {
        this.pctChange = pctChange;
    }

    public final void setSymbolInfo(@Nullable2 SymbolInfoBean symbolInfo) {
        this.symbolInfo = symbolInfo;
    }

    public final void setTurnover(@Nullable2 Double turnover) {
        this.turnover = turnover;
    }

    public final void setTurnoverRate(@Nullable2 Double turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    public final void setVolume(@Nullable2 Double volume) {
        this.volume = volume;
    }

    public final void setYtdPctChange(@Nullable2 Double ytdPctChange) {
        this.ytdPctChange = ytdPctChange;
    }
}
