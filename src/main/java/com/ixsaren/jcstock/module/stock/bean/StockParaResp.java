package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Serializable response. Every field may be null, including each array, so callers must check for
 * null before reading a length.
 */
public final class StockParaResp implements Serializable {
    @Nullable2
    private String exchange;
    @Nullable2
    private String marketSession;
    /**
     * pointCount is stored separately from the arrays; nothing here keeps it equal to any array's
     * length.
     */
    @Nullable2
    private Integer pointCount;
    /**
     * This is a Float while PricePoints.preClosePx is a Double, so comparing the two involves
     * widening.
     */
    @Nullable2
    private Float preClosePrice;
    @Nullable2
    private PricePoints[] pricePoints;
    @Nullable2
    private String symbol;
    @Nullable2
    private TimeScales[] timeScales;
    @Nullable2
    private TradePoints[] tradePoints;

    @Nullable2
    public final String getExchange() {
        return this.exchange;
    }

    public final void setExchange(@Nullable2 String exchange) {
        this.exchange = exchange;
    }

    @Nullable2
    public final String getMarketSession() {
        return this.marketSession;
    }

    public final void setMarketSession(@Nullable2 String marketSession) {
        this.marketSession = marketSession;
    }

    @Nullable2
    public final Integer getPointCount() {
        return this.pointCount;
    }

    public final void setPointCount(@Nullable2 Integer pointCount) {
        this.pointCount = pointCount;
    }

    @Nullable2
    public final Float getPreClosePrice() {
        return this.preClosePrice;
    }

    public final void setPreClosePrice(@Nullable2 Float preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    @Nullable2
    public final PricePoints[] getPricePoints() {
        return this.pricePoints;
    }

    public final void setPricePoints(@Nullable2 PricePoints[] pricePoints) {
        this.pricePoints = pricePoints;
    }

    @Nullable2
    public final String getSymbol() {
        return this.symbol;
    }

    public final void setSymbol(@Nullable2 String symbol) {
        this.symbol = symbol;
    }

    @Nullable2
    public final TimeScales[] getTimeScales() {
        return this.timeScales;
    }

    public final void setTimeScales(@Nullable2 TimeScales[] timeScales) {
        this.timeScales = timeScales;
    }

    @Nullable2
    public final TradePoints[] getTradePoints() {
        return this.tradePoints;
    }

    public final void setTradePoints(@Nullable2 TradePoints[] tradePoints) {
        this.tradePoints = tradePoints;
    }
}
