package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * One serializable price point. Every field may be null, and numeric fields are boxed, so callers
 * must check them before unboxing.
 */
public final class PricePoints implements Serializable {
    @Nullable2
    private Double avgPrice;
    /**
     * chgRate is text while chgValue is a Double, so the two are not kept consistent and no
     * conversion is done here.
     */
    @Nullable2
    private String chgRate;
    @Nullable2
    private Double chgValue;
    /**
     * currTime, scaleTime and timestamp are raw strings; any parsing or ordering is left to
     * callers.
     */
    @Nullable2
    private String currTime;
    @Nullable2
    private Double preClosePx;
    @Nullable2
    private Double price;
    @Nullable2
    private String scaleTime;
    @Nullable2
    private String timestamp;
    @Nullable2
    private Double turnover;
    /**
     * Volume arrives as a string. Callers that parse it must handle null, empty and unparsable
     * text.
     */
    @Nullable2
    private String volumeStr;

    @Nullable2
    public final Double getAvgPrice() {
        return this.avgPrice;
    }

    public final void setAvgPrice(@Nullable2 Double avgPrice) {
        this.avgPrice = avgPrice;
    }

    @Nullable2
    public final String getChgRate() {
        return this.chgRate;
    }

    public final void setChgRate(@Nullable2 String chgRate) {
        this.chgRate = chgRate;
    }

    @Nullable2
    public final Double getChgValue() {
        return this.chgValue;
    }

    public final void setChgValue(@Nullable2 Double chgValue) {
        this.chgValue = chgValue;
    }

    @Nullable2
    public final String getCurrTime() {
        return this.currTime;
    }

    public final void setCurrTime(@Nullable2 String currTime) {
        this.currTime = currTime;
    }

    @Nullable2
    public final Double getPreClosePx() {
        return this.preClosePx;
    }

    public final void setPreClosePx(@Nullable2 Double preClosePx) {
        this.preClosePx = preClosePx;
    }

    @Nullable2
    public final Double getPrice() {
        return this.price;
    }

    public final void setPrice(@Nullable2 Double price) {
        this.price = price;
    }

    @Nullable2
    public final String getScaleTime() {
        return this.scaleTime;
    }

    public final void setScaleTime(@Nullable2 String scaleTime) {
        this.scaleTime = scaleTime;
    }

    @Nullable2
    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(@Nullable2 String timestamp) {
        this.timestamp = timestamp;
    }

    @Nullable2
    public final Double getTurnover() {
        return this.turnover;
    }

    public final void setTurnover(@Nullable2 Double turnover) {
        this.turnover = turnover;
    }

    @Nullable2
    public final String getVolumeStr() {
        return this.volumeStr;
    }

    public final void setVolumeStr(@Nullable2 String volumeStr) {
        this.volumeStr = volumeStr;
    }
}
