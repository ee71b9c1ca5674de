/*
 * Holds one symbol's mini time entry: identifying strings, a declared point count, the points as
 * strings, and a previous-close value kept as text. Every field is nullable and has no default.
 * Fields are read and written only through plain getters and setters, so callers must null-check
 * each one.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

import androidx.annotation.Nullable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and any change to
 * its members changes that value.
 */
public final class MiniTimeBean implements Serializable {
    @Nullable
    private String code;
    @Nullable
    private String exchange;
    @Nullable
    private String exchange_id;
    /**
     * point_count is stored on its own, and nothing here keeps it equal to point_list.length.
     */
    @Nullable
    private Integer point_count;
    @Nullable
    private String[] point_list;
    @Nullable
    private String pre_close_px;
    @Nullable
    private String symbol;

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getExchange() {
        return this.exchange;
    }

    @Nullable
    public final String getExchange_id() {
        return this.exchange_id;
    }

    @Nullable
    public final Integer getPoint_count() {
        return this.point_count;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this bean.
     */
    @Nullable
    public final String[] getPoint_list() {
        return this.point_list;
    }

    @Nullable
    public final String getPre_close_px() {
        return this.pre_close_px;
    }

    @Nullable
    public final String getSymbol() {
        return this.symbol;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setExchange(@Nullable String exchange) {
        this.exchange = exchange;
    }

    public final void setExchange_id(@Nullable String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public final void setPoint_count(@Nullable Integer point_count) {
        this.point_count = point_count;
    }

    public final void setPoint_list(@Nullable String[] point_list) {
        this.point_list = point_list;
    }

    public final void setPre_close_px(@Nullable String pre_close_px) {
        this.pre_close_px = pre_close_px;
    }

    public final void setSymbol(@Nullable String symbol) {
        this.symbol = symbol;
    }
}
