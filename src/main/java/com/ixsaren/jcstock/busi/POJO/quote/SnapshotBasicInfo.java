/*
 * Holds one quote snapshot for a symbol as a mutable bean: each value is set through its setter
 * and read back unchanged through its getter, with no validation, derivation or link between
 * fields. Every field is a boxed, nullable type, so a value that was never set reads as null
 * instead of a zero that could pass for real data. Callers must null-check before using any
 * numeric value as a primitive.
 */
package com.ixsaren.jcstock.busi.POJO.quote;

import java.io.Serializable;

import androidx.annotation.Nullable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it and makes instances serialized earlier
 * unreadable.
 */
public final class SnapshotBasicInfo implements Serializable {
    @Nullable
    private String delayType;
    @Nullable
    private String exchangeId;
    @Nullable
    private SnapshotExt ext;
    /**
     * The price is a Float while the other numeric fields are Double, so it carries only about
     * seven significant digits; unboxing it when unset throws NullPointerException, as it does for
     * every wrapper field here.
     */
    @Nullable
    private Float last;
    @Nullable
    private String listedExchangeId;
    @Nullable
    private Double marketCap;//总市值
    @Nullable
    private Double netChange;
    @Nullable
    private Double pctChange;
    @Nullable
    private String symbol;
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
    public final String getExchangeId() {
        return this.exchangeId;
    }

    @Nullable
    public final Float getLast() {
        return this.last;
    }

    @Nullable
    public final String getListedExchangeId() {
        return this.listedExchangeId;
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
    public final String getSymbol() {
        return this.symbol;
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

    /**
     * Each setter overwrites its field outright, and passing null clears a value set earlier.
     */
    public final void setDelayType(@Nullable String delayType) {
        this.delayType = delayType;
    }

    public final void setExchangeId(@Nullable String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public final void setLast(@Nullable Float last) {
        this.last = last;
    }

    public final void setListedExchangeId(@Nullable String listedExchangeId) {
        this.listedExchangeId = listedExchangeId;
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

    public final void setSymbol(@Nullable String symbol) {
        this.symbol = symbol;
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
