package com.ixsaren.jcstock.module.stock.bean;

import com.ixsaren.jcstock.busi.POJO.StockTrading;

import java.io.Serializable;

import annotations.Nullable2;

/**
 * Serializable trade point. Every field may be null, and values are stored as given.
 */
public final class TradePoints implements Serializable {
    @Nullable2
    private String bsEndDate;
    @Nullable2
    private String bsStartDate;
    @Nullable2
    private String scaleTime;
    /**
     * tradeCount is text, not a number; any conversion is left to callers.
     */
    @Nullable2
    private String tradeCount;
    /**
     * tradeFlag is boxed and may be null; unboxing a null throws NullPointerException.
     */
    @Nullable2
    private Integer tradeFlag;
    /**
     * The array is stored and returned by reference and may be null rather than empty.
     */
    @Nullable2
    private StockTrading[] tradeList;

    @Nullable2
    public final String getBsEndDate() {
        return this.bsEndDate;
    }

    public final void setBsEndDate(@Nullable2 String bsEndDate) {
        this.bsEndDate = bsEndDate;
    }

    @Nullable2
    public final String getBsStartDate() {
        return this.bsStartDate;
    }

    public final void setBsStartDate(@Nullable2 String bsStartDate) {
        this.bsStartDate = bsStartDate;
    }

    @Nullable2
    public final String getScaleTime() {
        return this.scaleTime;
    }

    public final void setScaleTime(@Nullable2 String scaleTime) {
        this.scaleTime = scaleTime;
    }

    @Nullable2
    public final String getTradeCount() {
        return this.tradeCount;
    }

    public final void setTradeCount(@Nullable2 String tradeCount) {
        this.tradeCount = tradeCount;
    }

    @Nullable2
    public final Integer getTradeFlag() {
        return this.tradeFlag;
    }

    public final void setTradeFlag(@Nullable2 Integer tradeFlag) {
        this.tradeFlag = tradeFlag;
    }

    @Nullable2
    public final StockTrading[] getTradeList() {
        return this.tradeList;
    }

    public final void setTradeList(@Nullable2 StockTrading[] tradeList) {
        this.tradeList = tradeList;
    }
}
