/*
 * Wraps two nullable lists of MiniTimeBean entries. The getters return the stored lists
 * themselves, so changes made through them change this object.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * No serialVersionUID is declared. Serializing a filled instance also serializes its MiniTimeBean
 * elements.
 */
public final class MiniTimeReq implements Serializable {
    @Nullable
    private List<MiniTimeBean> stock_list;
    @Nullable
    private List<MiniTimeBean> symbols;

    @Nullable
    public final List<MiniTimeBean> getStock_list() {
        return this.stock_list;
    }

    @Nullable
    public final List<MiniTimeBean> getSymbols() {
        return this.symbols;
    }

    public final void setStock_list(@Nullable List<MiniTimeBean> stock_list) {
        this.stock_list = stock_list;
    }

    public final void setSymbols(@Nullable List<MiniTimeBean> symbols) {
        this.symbols = symbols;
    }
}
