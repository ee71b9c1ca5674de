/*
 * Combines one security's last price, its rise and fall as a value and as a rate, the oi count and
 * the cpRatio and mortRate strings with a nested MarginInfo and StockInfo. MarginStockList holds a
 * list of these.
 */
package com.ixsaren.jcstock.busi.POJO.shorttrading;

import com.ixsaren.jcstock.busi.POJO.StockInfo;

import java.io.Serializable;

public class MarginStockInfo implements Serializable {

    private String cpRatio;
    private Double lastPx;
    private MarginInfo marginInfo;
    private String mortRate;
    /**
     * oi is a Long, so counts above 2,147,483,647 fit without overflow, but like every field here
     * it may be null.
     */
    private Long oi;
    /**
     * The rise and fall is stored twice in different types, the rate as a String and the value as
     * a Double; nothing here keeps either consistent with lastPx, so each is only what was last
     * set.
     */
    private String riseAndFallRate;
    private Double riseAndFallValue;
    private StockInfo stockInfo;

    public String getCpRatio() {
        return cpRatio;
    }

    public Double getLastPx() {
        return lastPx;
    }

    public MarginInfo getMarginInfo() {
        return marginInfo;
    }

    public String getMortRate() {
        return mortRate;
    }

    public Long getOi() {
        return oi;
    }

    public String getRiseAndFallRate() {
        return riseAndFallRate;
    }

    public Double getRiseAndFallValue() {
        return riseAndFallValue;
    }

    public StockInfo getStockInfo() {
        return stockInfo;
    }

    public void setCpRatio(String cpRatio) {
        this.cpRatio = cpRatio;
    }

    public void setLastPx(Double lastPx) {
        this.lastPx = lastPx;
    }

    public void setMarginInfo(MarginInfo marginInfo) {
        this.marginInfo = marginInfo;
    }

    public void setMortRate(String mortRate) {
        this.mortRate = mortRate;
    }

    public void setOi(Long oi) {
        this.oi = oi;
    }

    public void setRiseAndFallRate(String riseAndFallRate) {
        this.riseAndFallRate = riseAndFallRate;
    }

    public void setRiseAndFallValue(Double riseAndFallValue) {
        this.riseAndFallValue = riseAndFallValue;
    }

    public void setStockInfo(StockInfo stockInfo) {
        this.stockInfo = stockInfo;
    }
}
