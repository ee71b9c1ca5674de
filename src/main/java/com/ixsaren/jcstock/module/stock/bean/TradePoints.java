/*
 * One entry of trade data: start and end strings, a scale time, a trade count as text, an Integer
 * flag and an array of StockTrading records. The class only stores and returns them.
 */
package com.ixsaren.jcstock.module.stock.bean;

import com.ixsaren.jcstock.busi.POJO.StockTrading;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class TradePoints implements Serializable {
    @Nullable
    private String bsEndDate;
    @Nullable
    private String bsStartDate;
    @Nullable
    private String scaleTime;
    /**
     * Text, not a number, and nothing here ties it to the length of tradeList.
     */
    @Nullable
    private String tradeCount;
    /**
     * Nullable Integer; unboxing null throws NullPointerException.
     */
    @Nullable
    private Integer tradeFlag;
    @Nullable
    private StockTrading[] tradeList;

    @Nullable
    public final String getBsEndDate() {
        return this.bsEndDate;
    }

    public final void setBsEndDate(@Nullable String bsEndDate) {
        this.bsEndDate = bsEndDate;
    }

    @Nullable
    public final String getBsStartDate() {
        return this.bsStartDate;
    }

    public final void setBsStartDate(@Nullable String bsStartDate) {
        this.bsStartDate = bsStartDate;
    }

    @Nullable
    public final String getScaleTime() {
        return this.scaleTime;
    }

    public final void setScaleTime(@Nullable String scaleTime) {
        this.scaleTime = scaleTime;
    }

    @Nullable
    public final String getTradeCount() {
        return this.tradeCount;
    }

    public final void setTradeCount(@Nullable String tradeCount) {
        this.tradeCount = tradeCount;
    }

    @Nullable
    public final Integer getTradeFlag() {
        return this.tradeFlag;
    }

    public final void setTradeFlag(@Nullable Integer tradeFlag) {
        this.tradeFlag = tradeFlag;
    }

    /**
     * Returns the stored array itself, so changes to its elements are shared with this object.
     */
    @Nullable
    public final StockTrading[] getTradeList() {
        return this.tradeList;
    }

    public final void setTradeList(@Nullable StockTrading[] tradeList) {
        this.tradeList = tradeList;
    }
}
