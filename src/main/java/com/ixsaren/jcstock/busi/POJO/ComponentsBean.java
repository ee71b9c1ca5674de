/*
 * Holds price and balance figures for one component entry: close and last price, PE, change amount
 * and rate, asset totals, and the linked StockInfo. getLastPx prefers the close price whenever one
 * is set. The nested ComponentStockList gives a concrete ArrayList type for OptionalStockBasicInfo
 * entries.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.util.ArrayList;

public class ComponentsBean {


    // 收盘价
    private Float closePx;
    // 最新价
    private Float lastPx;
    // 负债总额
    private Float masset;
    private Float pe;
    // 涨跌百分比
    private String riseAndFallRate;
    // 涨跌额
    private Float riseAndFallValue;
    private StockInfo stockInfo;
    // 总资产和
    private Float tasset;
    // 总净资产
    private Float totalNetAsset;

    public Float getClosePx() {
        return closePx;
    }

    public Float getLastPx() {
        // Returns closePx whenever it is non-null, and lastPx only when closePx is null. For
        // example, closePx 10.5 with lastPx 10.8 yields 10.5, while a null closePx with lastPx
        // 10.8 yields 10.8. So setLastPx alone does not change the result once a close price is
        // present.
        if (getClosePx() != null) {
            return getClosePx();
        }

        return lastPx;
    }

    public Float getMasset() {
        return masset;
    }

    public Float getPe() {
        return pe;
    }

    public String getRiseAndFallRate() {
        return riseAndFallRate;
    }

    public Float getRiseAndFallValue() {
        return riseAndFallValue;
    }

    public StockInfo getStockInfo() {
        return stockInfo;
    }
    public Float getTasset() {
        return tasset;
    }

    public Float getTotalNetAsset() {
        return totalNetAsset;
    }

    public void setClosePx(Float closePx) {
        this.closePx = closePx;
    }

    public void setLastPx(Float lastPx) {
        this.lastPx = lastPx;
    }

    public void setMasset(Float masset) {
        this.masset = masset;
    }

    public void setPe(Float pe) {
        this.pe = pe;
    }
    public void setRiseAndFallRate(String riseAndFallRate) {
        this.riseAndFallRate = riseAndFallRate;
    }

    public void setRiseAndFallValue(Float riseAndFallValue) {
        this.riseAndFallValue = riseAndFallValue;
    }

    public void setStockInfo(StockInfo stockInfo) {
        this.stockInfo = stockInfo;
    }

    public void setTasset(Float tasset) {
        this.tasset = tasset;
    }

    public void setTotalNetAsset(Float totalNetAsset) {
        this.totalNetAsset = totalNetAsset;
    }

    public static class ComponentStockList extends ArrayList<OptionalStockBasicInfo> {
        private static final long serialVersionUID = 1L;
    }
}
