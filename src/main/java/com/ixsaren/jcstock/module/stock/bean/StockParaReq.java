package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Request parameters; all fields are nullable and are stored without checks.
 */
public final class StockParaReq implements Serializable {
    @Nullable2
    private String exchange;
    /**
     * A boxed Boolean has three states, where null differs from false. Unboxing a null throws
     * NullPointerException.
     */
    @Nullable2
    private Boolean includeTradePoints;
    @Nullable2
    private String marketSession;
    @Nullable2
    private String symbol;

    @Nullable2
    public final String getExchange() {
        return this.exchange;
    }

    public final void setExchange(@Nullable2 String exchange) {
        this.exchange = exchange;
    }

    @Nullable2
    public final Boolean getIncludeTradePoints() {
        return this.includeTradePoints;
    }

    public final void setIncludeTradePoints(@Nullable2 Boolean includeTradePoints) {
        this.includeTradePoints = includeTradePoints;
    }

    @Nullable2
    public final String getMarketSession() {
        return this.marketSession;
    }

    public final void setMarketSession(@Nullable2 String marketSession) {
        this.marketSession = marketSession;
    }

    @Nullable2
    public final String getSymbol() {
        return this.symbol;
    }

    public final void setSymbol(@Nullable2 String symbol) {
        this.symbol = symbol;
    }
}
