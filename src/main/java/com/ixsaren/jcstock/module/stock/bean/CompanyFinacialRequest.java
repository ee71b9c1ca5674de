/*
 * Holds a nullable code and exchange as a serializable pair. Its getters and setters store and
 * return the values unchanged.
 */
package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class CompanyFinacialRequest implements Serializable {
    @Nullable
    private String code;
    @Nullable
    private String exchange;

    @Nullable
    public final String getCode() {
        return this.code;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    @Nullable
    public final String getExchange() {
        return this.exchange;
    }

    public final void setExchange(@Nullable String exchange) {
        this.exchange = exchange;
    }
}
