/*
 * Describes a tradable symbol, its name, exchange ids, status and quote precision, as a nullable
 * bean that WatchlistStockBasicInfo embeds instead of flat symbol and exchange fields. Accessors
 * only store and return values.
 */
package com.ixsaren.jcstock.busi.POJO.quote;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class SymbolInfoBean implements Serializable {
    @Nullable
    private String exchangeId;
    @Nullable
    private String listedExchangeId;
    @Nullable
    private String name;
    /**
     * Precision is a boxed Integer with no range check, and code that formats prices with it must
     * handle null, because unboxing a null Integer to int throws NullPointerException.
     */
    @Nullable
    private Integer quotePrecision;
    /**
     * Status is plain text with no fixed set of values enforced here, so comparisons must allow
     * for null.
     */
    @Nullable
    private String status;
    @Nullable
    private String symbol;

    @Nullable
    public final String getExchangeId() {
        return this.exchangeId;
    }

    @Nullable
    public final String getListedExchangeId() {
        return this.listedExchangeId;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final Integer getQuotePrecision() {
        return this.quotePrecision;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final String getSymbol() {
        return this.symbol;
    }

    public final void setExchangeId(@Nullable String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public final void setListedExchangeId(@Nullable String listedExchangeId) {
        this.listedExchangeId = listedExchangeId;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setQuotePrecision(@Nullable Integer quotePrecision) {
        this.quotePrecision = quotePrecision;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    public final void setSymbol(@Nullable String symbol) {
        this.symbol = symbol;
    }
}
