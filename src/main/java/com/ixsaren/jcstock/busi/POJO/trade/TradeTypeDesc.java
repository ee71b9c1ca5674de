/*
 * Pairs a market string with a list of TradeType values, per the header's trade-type description;
 * either may be null.
 */
package com.ixsaren.jcstock.busi.POJO.trade;

import com.ixsaren.jcstock.busi.POJO.TradeType;

import java.io.Serializable;
import java.util.List;

import androidx.annotation.Nullable;

/*
交易类型描述
 */
public final class TradeTypeDesc implements Serializable {
    @Nullable
    private String market;
    @Nullable
    private List<? extends TradeType> types;

    @Nullable
    public final String getMarket() {
        return this.market;
    }

    /**
     * Returns the stored list itself through an unchecked cast from List<? extends TradeType>; no
     * copy is made.
     */
    @Nullable
    public final List<TradeType> getTypes() {
        return (List<TradeType>) this.types;
    }

    public final void setMarket(@Nullable String str) {
        this.market = str;
    }

    public final void setTypes(@Nullable List<? extends TradeType> list) {
        this.types = list;
    }
}
