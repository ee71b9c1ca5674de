/*
 * Response for one symbol. It carries arrays of PricePoints, TimeScales and TradePoints, together
 * with a point count and a Float previous close, and every field is nullable.
 */
package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class StockParaResp implements Serializable {
    @Nullable
    private String exchange;
    @Nullable
    private String marketSession;
    /**
     * Stored independently of pricePoints; nothing here checks that it matches the array length.
     */
    @Nullable
    private Integer pointCount;
    /**
     * A Float, while PricePoints keeps preClosePx as a Double, so comparing the two mixes
     * precisions.
     */
    @Nullable
    private Float preClosePrice;
    @Nullable
    private PricePoints[] pricePoints;
    @Nullable
    private String symbol;
    @Nullable
    private TimeScales[] timeScales;
    @Nullable
    private TradePoints[] tradePoints;

    @Nullable
    public final String getExchange() {
        return this.exchange;
    }

    public final void setExchange(@Nullable String exchange) {
        this.exchange = exchange;
    }

    @Nullable
    public final String getMarketSession() {
        return this.marketSession;
    }

    public final void setMarketSession(@Nullable String marketSession) {
        this.marketSession = marketSession;
    }

    @Nullable
    public final Integer getPointCount() {
        return this.pointCount;
    }

    public final void setPointCount(@Nullable Integer pointCount) {
        this.pointCount = pointCount;
    }

    @Nullable
    public final Float getPreClosePrice() {
        return this.preClosePrice;
    }

    public final void setPreClosePrice(@Nullable Float preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    /**
     * Returns the stored array itself, not a copy, and setPricePoints keeps the caller's array.
     * Element changes are therefore shared with this object; the same holds for timeScales and
     * tradePoints.
     */
    @Nullable
    public final PricePoints[] getPricePoints() {
        return this.pricePoints;
    }

    public final void setPricePoints(@Nullable PricePoints[] pricePoints) {
        this.pricePoints = pricePoints;
    }

    @Nullable
    public final String getSymbol() {
        return this.symbol;
    }

    public final void setSymbol(@Nullable String symbol) {
        this.symbol = symbol;
    }

    @Nullable
    public final TimeScales[] getTimeScales() {
        return this.timeScales;
    }

    public final void setTimeScales(@Nullable TimeScales[] timeScales) {
        this.timeScales = timeScales;
    }

    @Nullable
    public final TradePoints[] getTradePoints() {
        return this.tradePoints;
    }

    public final void setTradePoints(@Nullable TradePoints[] tradePoints) {
        this.tradePoints = tradePoints;
    }
}
