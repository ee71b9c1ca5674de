package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

import annotation.Nullable2;

/**
 * Final holder whose fields and accessors are all marked nullable, so callers must null-check
 * every value it returns.
 */
public final class MiniTimeBean implements Serializable {
    @Nullable2
    private String code;
    @Nullable2
    private String exchange;
    @Nullable2
    private String exchange_id;
    @Nullable2
    private Integer point_count;
    @Nullable2
    private String[] point_list;
    @Nullable2
    private String pre_close_px;
    @Nullable2
    private String symbol;

    @Nullable2
    public final String getCode() {
        return this.code;
    }

    @Nullable2
    public final String getExchange() {
        return this.exchange;
    }

    @Nullable2
    public final String getExchange_id() {
        return this.exchange_id;
    }

    @Nullable2
    public final Integer getPoint_count() {
        return this.point_count;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this bean.
     */
    @Nullable2
    public final String[] getPoint_list() {
        return this.point_list;
    }

    @Nullable2
    public final String getPre_close_px() {
        return this.pre_close_px;
    }

    @Nullable2
    public final String getSymbol() {
        return this.symbol;
    }

    public final void setCode(@Nullable2 String code) {
        this.code = code;
    }

    public final void setExchange(@Nullable2 String exchange) {
        this.exchange = exchange;
    }

    public final void setExchange_id(@Nullable2 String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public final void setPoint_count(@Nullable2 Integer point_count) {
        this.point_count = point_count;
    }

    public final void setPoint_list(@Nullable2 String[] point_list) {
        this.point_list = point_list;
    }

    public final void setPre_close_px(@Nullable2 String pre_close_px) {
        this.pre_close_px = pre_close_px;
    }

    public final void setSymbol(@Nullable2 String symbol) {
        this.symbol = symbol;
    }
}
