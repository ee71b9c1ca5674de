package com.ixsaren.jcstock.busi.POJO.quote;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Without a declared serialVersionUID, any change to the field list alters the derived one, and
 * previously serialized instances then fail to load.
 */
public final class SymbolInfoBean implements Serializable {
    @Nullable2
    private String exchangeId;
    @Nullable2
    private String listedExchangeId;
    @Nullable2
    private String name;
    /**
     * This is boxed and may be null. Unboxing it into an int when it was never set throws
     * NullPointerException.
     */
    @Nullable2
    private Integer quotePrecision;
    @Nullable2
    private String status;
    @Nullable2
    private String symbol;

    @Nullable2
    public final String getExchangeId() {
        return this.exchangeId;
    }

    @Nullable2
    public final String getListedExchangeId() {
        return this.listedExchangeId;
    }

    @Nullable2
    public final String getName() {
        return this.name;
    }

    @Nullable2
    public final Integer getQuotePrecision() {
        return this.quotePrecision;
    }

    @Nullable2
    public final String getStatus() {
        return this.status;
    }

    @Nullable2
    public final String getSymbol() {
        return this.symbol;
    }

    public final void setExchangeId(@Nullable2 String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public final void setListedExchangeId(@Nullable2 String listedExchangeId) {
        this.listedExchangeId = listedExchangeId;
    }

    public final void setName(@Nullable2 String name) {
        this.name = name;
    }

    public final void setQuotePrecision(@Nullable2 Integer quotePrecision) {
        this.quotePrecision = quotePrecision;
    }

    public final void setStatus(@Nullable2 String status) {
        this.status = status;
    }

    public final void setSymbol(@Nullable2 String symbol) {
        this.symbol = symbol;
    }
}
