package com.ixsaren.jcstock.module.stock.bean;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Pairs an index with a string value; both are nullable, and index must be checked before
 * unboxing.
 */
public final class TimeScales implements Serializable {
    @Nullable2
    private Integer index;
    @Nullable2
    private String value;

    @Nullable2
    public final Integer getIndex() {
        return this.index;
    }

    public final void setIndex(@Nullable2 Integer index) {
        this.index = index;
    }

    @Nullable2
    public final String getValue() {
        return this.value;
    }

    public final void setValue(@Nullable2 String value) {
        this.value = value;
    }
}
