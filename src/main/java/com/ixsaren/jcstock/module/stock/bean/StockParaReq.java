/*
 * Request parameters naming a symbol, an exchange and a market session, plus a flag for including
 * trade points. All of them are nullable and stored as set.
 */
package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class StockParaReq implements Serializable {
    @Nullable
    private String exchange;
    /**
     * Boxed Boolean, so null is distinct from false. Using it directly in an if statement throws
     * NullPointerException when it is unset.
     */
    @Nullable
    private Boolean includeTradePoints;
    @Nullable
    private String marketSession;
    @Nullable
    private String symbol;

    @Nullable
    public final String getExchange() {
        return this.exchange;
    }

    public final void setExchange(@Nullable String exchange) {
        this.exchange = exchange;
    }

    @Nullable
    public final Boolean getIncludeTradePoints() {
        return this.includeTradePoints;
    }

    public final void setIncludeTradePoints(@Nullable Boolean includeTradePoints) {
        this.includeTradePoints = includeTradePoints;
    }

    @Nullable
    public final String getMarketSession() {
        return this.marketSession;
    }

    public final void setMarketSession(@Nullable String marketSession) {
        this.marketSession = marketSession;
    }

    @Nullable
    public final String getSymbol() {
        return this.symbol;
    }

    public final void setSymbol(@Nullable String symbol) {
        this.symbol = symbol;
    }
}
