package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Request carrying code and exchange. Either may be null, and the setters store values without any
 * check.
 */
public final class CompanyProfileRequest implements Serializable {
    @Nullable2
    private String code;
    @Nullable2
    private String exchange;

    @Nullable2
    public final String getCode() {
        return this.code;
    }

    public final void setCode(@Nullable2 String code) {
        this.code = code;
    }

    @Nullable2
    public final String getExchange() {
        return this.exchange;
    }

    public final void setExchange(@Nullable2 String exchange) {
        this.exchange = exchange;
    }
}
