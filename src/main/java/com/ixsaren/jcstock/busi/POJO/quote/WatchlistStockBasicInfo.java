/*
 * Holds one watchlist row: the market figures of a quote snapshot, a nested SymbolInfoBean for
 * identity and a nested SnapshotExt for a further price set. Unlike SnapshotBasicInfo, identity
 * lives only inside symbolInfo, and the last price is a Double rather than a Float. All fields are
 * nullable boxed values with plain accessors, so reading a symbol name means null-checking both
 * symbolInfo and the name inside it.
 */
package com.ixsaren.jcstock.busi.POJO.quote;

import java.io.Serializable;

import androidx.annotation.Nullable;

/**
 * No serialVersionUID is declared, so the computed one changes with any field change and breaks
 * reading rows serialized before it.
 */
public final class WatchlistStockBasicInfo implements Serializable {
    @Nullable
    private String delayType;
    /**
     * ext and symbolInfo are stored by reference, because the setters assign without copying, so
     * edits made to the nested object after setting are visible through this row.
     */
    @Nullable
    private SnapshotExt ext;
    @Nullable
    private Double last;
    /**
     * locationStatus has no counterpart in SnapshotBasicInfo; it is free text that no code here
     * interprets.
     */
    @Nullable
    private String locationStatus;
    @Nullable
    private Double marketCap;
    @Nullable
    private Double netChange;
    @Nullable
    private Double pctChange;
    @Nullable
    private SymbolInfoBean symbolInfo;
    @Nullable
    private Double turnover;
    @Nullable
    private Double turnoverRate;
    @Nullable
    private Double volume;
    @Nullable
    private Double ytdPctChange;

    @Nullable
    public final String getDelayType() {
        return this.delayType;
    }

    @Nullable
    public final SnapshotExt getExt() {
        return this.ext;
    }

    @Nullable
    public final Double getLast() {
        return this.last;
    }

    @Nullable
    public final String getLocationStatus() {
        return this.locationStatus;
    }

    @Nullable
    public final Double getMarketCap() {
        return this.marketCap;
    }

    @Nullable
    public final Double getNetChange() {
        return this.netChange;
    }

    @Nullable
    public final Double getPctChange() {
        return this.pctChange;
    }

    @Nullable
    public final SymbolInfoBean getSymbolInfo() {
        return this.symbolInfo;
    }

    @Nullable
    public final Double getTurnover() {
        return this.turnover;
    }

    @Nullable
    public final Double getTurnoverRate() {
        return this.turnoverRate;
    }

    @Nullable
    public final Double getVolume() {
        return this.volume;
    }

    @Nullable
    public final Double getYtdPctChange() {
        return this.ytdPctChange;
    }

    public final void setDelayType(@Nullable String delayType) {
        this.delayType = delayType;
    }

    public final void setExt(@Nullable SnapshotExt ext) {
        this.ext = ext;
    }

    public final void setLast(@Nullable Double last) {
        this.last = last;
    }

    public final void setLocationStatus(@Nullable String locationStatus) {
        this.locationStatus = locationStatus;
    }

    public final void setMarketCap(@Nullable Double marketCap) {
        this.marketCap = marketCap;
    }

    public final void setNetChange(@Nullable Double netChange) {
        this.netChange = netChange;
    }

    public final void setPctChange(@Nullable Double pctChange) {
        this.pctChange = pctChange;
    }

    public final void setSymbolInfo(@Nullable SymbolInfoBean symbolInfo) {
        this.symbolInfo = symbolInfo;
    }

    public final void setTurnover(@Nullable Double turnover) {
        this.turnover = turnover;
    }

    public final void setTurnoverRate(@Nullable Double turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    public final void setVolume(@Nullable Double volume) {
        this.volume = volume;
    }

    public final void setYtdPctChange(@Nullable Double ytdPctChange) {
        this.ytdPctChange = ytdPctChange;
    }
}
