/*
 * One point of a price series, held as nullable fields. Prices, the change value and turnover are
 * boxed Doubles; the change rate, the times and the volume are Strings. The class only stores and
 * returns them.
 */
package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class PricePoints implements Serializable {
    /**
     * Boxed Doubles, as with chgValue, preClosePx, price and turnover. Any of them may be null,
     * and unboxing null in arithmetic throws NullPointerException.
     */
    @Nullable
    private Double avgPrice;
    /**
     * Held as text, unlike chgValue, which is a Double. A caller that needs a number must parse it
     * and handle failure.
     */
    @Nullable
    private String chgRate;
    @Nullable
    private Double chgValue;
    /**
     * currTime, scaleTime and timestamp are three separate strings. This class neither parses them
     * nor keeps them consistent.
     */
    @Nullable
    private String currTime;
    @Nullable
    private Double preClosePx;
    @Nullable
    private Double price;
    @Nullable
    private String scaleTime;
    @Nullable
    private String timestamp;
    @Nullable
    private Double turnover;
    /**
     * Also text, so parse it before summing or comparing volumes.
     */
    @Nullable
    private String volumeStr;

    @Nullable
    public final Double getAvgPrice() {
        return this.avgPrice;
    }

    public final void setAvgPrice(@Nullable Double avgPrice) {
        this.avgPrice = avgPrice;
    }

    @Nullable
    public final String getChgRate() {
        return this.chgRate;
    }

    public final void setChgRate(@Nullable String chgRate) {
        this.chgRate = chgRate;
    }

    @Nullable
    public final Double getChgValue() {
        return this.chgValue;
    }

    public final void setChgValue(@Nullable Double chgValue) {
        this.chgValue = chgValue;
    }

    @Nullable
    public final String getCurrTime() {
        return this.currTime;
    }

    public final void setCurrTime(@Nullable String currTime) {
        this.currTime = currTime;
    }

    @Nullable
    public final Double getPreClosePx() {
        return this.preClosePx;
    }

    public final void setPreClosePx(@Nullable Double preClosePx) {
        this.preClosePx = preClosePx;
    }

    @Nullable
    public final Double getPrice() {
        return this.price;
    }

    public final void setPrice(@Nullable Double price) {
        this.price = price;
    }

    @Nullable
    public final String getScaleTime() {
        return this.scaleTime;
    }

    public final void setScaleTime(@Nullable String scaleTime) {
        this.scaleTime = scaleTime;
    }

    @Nullable
    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(@Nullable String timestamp) {
        this.timestamp = timestamp;
    }

    @Nullable
    public final Double getTurnover() {
        return this.turnover;
    }

    public final void setTurnover(@Nullable Double turnover) {
        this.turnover = turnover;
    }

    @Nullable
    public final String getVolumeStr() {
        return this.volumeStr;
    }

    public final void setVolumeStr(@Nullable String volumeStr) {
        this.volumeStr = volumeStr;
    }
}
