/*
 * Pairs a nullable Integer index with a nullable String value and returns both exactly as stored.
 * Unboxing a null index throws NullPointerException.
 */
package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class TimeScales implements Serializable {
    @Nullable
    private Integer index;
    @Nullable
    private String value;

    @Nullable
    public final Integer getIndex() {
        return this.index;
    }

    public final void setIndex(@Nullable Integer index) {
        this.index = index;
    }

    @Nullable
    public final String getValue() {
        return this.value;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }
}
