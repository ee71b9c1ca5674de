package com.ixsaren.jcstock.busi.POJO.quote;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Every field may be null, so each boxed number must be checked before unboxing or it throws
 * NullPointerException. No serialVersionUID is declared, so the JVM derives one from the class
 * shape. Adding or removing a field then stops older serialized copies from loading.
 */
public final class SnapshotBasicInfo implements Serializable {
    @Nullable2
    private String delayType;
    @Nullable2
    private String exchangeId;
    @Nullable2
    private SnapshotExt ext;
    /**
     * This is a Float, while SnapshotExt and WatchlistStockBasicInfo keep last as a Double. A
     * Float holds only about seven significant digits, so a price like 12345.678 may not be stored
     * exactly.
     */
    @Nullable2
    private Float last;
    @Nullable2
    private String listedExchangeId;
    @Nullable2
    private Double marketCap;//总市值
    @Nullable2
    private Double netChange;
    @Nullable2
    private Double pctChange;
    @Nullable2
    private String symbol;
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
    public final String getExchangeId() {
        return this.exchangeId;
    }

    @Nullable2
    public final Float getLast() {
        return this.last;
    }

    @Nullable2
    public final String getListedExchangeId() {
        return this.listedExchangeId;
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

    @Nullable2
    public final String getSymbol() {
        return this.symbol;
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

    public final void setExchangeId(@Nullable2 String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public final void setLast(@Nullable2 Float last) {
        this.last = last;
    }

    public final void setListedExchangeId(@Nullable2 String listedExchangeId) {
        this.listedExchangeId = listedExchangeId;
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

    public final void setSymbol(@Nullable2 String symbol) {
        this.symbol = symbol;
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
