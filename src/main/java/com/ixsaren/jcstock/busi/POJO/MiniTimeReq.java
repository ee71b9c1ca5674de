package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

import annotation.Nullable2;

/**
 * Carries two separate bean lists; either may be null, and setting one leaves the other unchanged.
 */
public final class MiniTimeReq implements Serializable {
    @Nullable2
    private List<MiniTimeBean> stock_list;
    @Nullable2
    private List<MiniTimeBean> symbols;

    @Nullable2
    public final List<MiniTimeBean> getStock_list() {
        return this.stock_list;
    }

    @Nullable2
    public final List<MiniTimeBean> getSymbols() {
        return this.symbols;
    }

    /**
     * Keeps the caller's list reference as given.
     */
    public final void setStock_list(@Nullable2 List<MiniTimeBean> stock_list) {
        this.stock_list = stock_list;
    }

    public final void setSymbols(@Nullable2 List<MiniTimeBean> symbols) {
        this.symbols = symbols;
    }
}
