package com.ixsaren.jcstock.busi.POJO.trade;

import com.ixsaren.jcstock.busi.POJO.TradeType;

import java.util.List;

import annotations.Nullable2;

/*
交易类型描述
 */
public final class TradeTypeDesc {
    @Nullable2
    private String market;
    @Nullable2
    private List<? extends TradeType> types;

    @Nullable2
    public final String getMarket() {
        return this.market;
    }

    /**
     * This unchecked cast returns the stored list itself; only read from it, since adding another
     * TradeType subtype can break the list's real element type.
     */
    @Nullable2
    public final List<TradeType> getTypes() {
        return (List<TradeType>) this.types;
    }

    public final void setMarket(@Nullable2 String str) {
        this.market = str;
    }

    public final void setTypes(@Nullable2 List<? extends TradeType> list) {
        this.types = list;
    }
}
